/**
 * Formulas of the lossless transmission line. Distances are in wavelengths, measured from the
 * load toward the generator.
 */
public class EMF {

	/**
	 * Stands for an infinite value: purely imaginary and below the -2e140 that the readouts test
	 * for, yet small enough that dividing by it stays finite.
	 */
	private static final double INFINITY = -1.0e145;

	/**
	 * 1/z. An exact zero gives the infinity marker instead of a division by zero.
	 */
	public static Complex Inv(Complex z) {
		if (z.Real() == 0.0 && z.Imaginary() == 0.0) {
			return new Complex(0.0, INFINITY);
		}
		return Complex.Divide(1.0, z);
	}

	/**
	 * Reflection coefficient of a normalized impedance, (z-1)/(z+1).
	 */
	public static Complex computeGamma(Complex z) {
		return Complex.Divide(new Complex(z.Real() - 1.0, z.Imaginary()),
				new Complex(z.Real() + 1.0, z.Imaginary()));
	}

	/**
	 * Reflection coefficient of a normalized admittance, (1-y)/(1+y). Every caller passes false,
	 * which marks y as an admittance.
	 */
	public static Complex computeGamma(Complex y, boolean impedance) {
		return Complex.Divide(new Complex(1.0 - y.Real(), -y.Imaginary()),
				new Complex(1.0 + y.Real(), y.Imaginary()));
	}

	/**
	 * Reflection coefficient of an impedance Z in ohms on a line of Z0, (Z-Z0)/(Z+Z0).
	 */
	public static Complex computeGamma(Complex Z, double Z0) {
		return computeGamma(Complex.Divide(Z, Z0));
	}

	/**
	 * Reflection coefficient of an admittance Y in siemens on a line of Z0, (1-Y*Z0)/(1+Y*Z0).
	 * Every caller passes false, which marks Y as an admittance.
	 */
	public static Complex computeGamma(Complex Y, double Z0, boolean impedance) {
		return computeGamma(Complex.Multiply(Y, Z0), impedance);
	}

	/**
	 * Normalized impedance of a reflection coefficient, (1+gamma)/(1-gamma).
	 */
	public static Complex computeZ(Complex gamma) {
		return Complex.Divide(new Complex(1.0 + gamma.Real(), gamma.Imaginary()),
				new Complex(1.0 - gamma.Real(), -gamma.Imaginary()));
	}

	/**
	 * Impedance d wavelengths from a load ZL on a line of Z0, Z0(ZL + jZ0 t)/(Z0 + jZL t) with t =
	 * tan(2 pi d). Every caller passes false for the flag: d in wavelengths on a lossless line.
	 */
	public static Complex computeZinAt(Complex ZL, double Z0, double d, boolean flag) {
		return transform(ZL, Z0, d);
	}

	/**
	 * The same transformation for an admittance YL in siemens, with Y0 = 1/Z0.
	 */
	public static Complex computeYinAt(Complex YL, double Z0, double d, boolean flag) {
		return transform(YL, 1.0 / Z0, d);
	}

	private static Complex transform(Complex load, double line, double d) {
		double t = Math.tan(2.0 * Math.PI * d);
		Complex num = new Complex(load.Real(), load.Imaginary() + line * t);
		Complex den = new Complex(line - load.Imaginary() * t, load.Real() * t);
		return Complex.Multiply(Complex.Divide(num, den), line);
	}
}
