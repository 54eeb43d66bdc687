/**
 * The check boxes of the large chart, the same as those of the small one.
 */
class SmithControls2 extends SmithControls {
}
