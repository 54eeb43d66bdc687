/**
 * Declared by ShuntAdmittanceMatch and never used; it holds nothing.
 */
class line {
}
