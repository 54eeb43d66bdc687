/**
 * A complex number, re + j im, with the arithmetic the charts and the line formulas use.
 */
public class Complex implements Cloneable {

	private double re;
	private double im;

	public Complex() {
		this(0.0, 0.0);
	}

	public Complex(double re, double im) {
		this.re = re;
		this.im = im;
	}

	public Object clone() {
		return new Complex(re, im);
	}

	public double Real() {
		return re;
	}

	public double Imaginary() {
		return im;
	}

	public void setReal(double re) {
		this.re = re;
	}

	public void setImaginary(double im) {
		this.im = im;
	}

	public double Magnitude() {
		return Math.sqrt(re * re + im * im);
	}

	/**
	 * Angle in radians, from -pi to pi.
	 */
	public double Arg2() {
		return Math.atan2(im, re);
	}

	/**
	 * Angle in degrees, as Arc2D takes it; every caller passes 1.
	 */
	public double Arg2(int degrees) {
		return Math.toDegrees(Arg2());
	}

	/**
	 * Form 0 is rectangular, "2.0 + j 1.6" or "2.0 - j 1.6"; form 1 is polar, magnitude and angle
	 * in degrees. Both parts are rounded to the given number of decimals.
	 */
	public String toString(int form, int decimals) {
		if (form == 1) {
			return MaestroA.rounder(Magnitude(), decimals) + " \u2220 "
					+ MaestroA.rounder(Arg2(1), decimals) + "\u00ba";
		}
		if (im < 0.0) {
			return MaestroA.rounder(re, decimals) + " - j " + MaestroA.rounder(-im, decimals);
		}
		return MaestroA.rounder(re, decimals) + " + j " + MaestroA.rounder(im, decimals);
	}

	public static double Real(Complex z) {
		return z.re;
	}

	public static double Imaginary(Complex z) {
		return z.im;
	}

	public static double Magnitude(Complex z) {
		return z.Magnitude();
	}

	public static Complex Add(Complex a, Complex b) {
		return new Complex(a.re + b.re, a.im + b.im);
	}

	public static Complex Multiply(Complex a, Complex b) {
		return new Complex(a.re * b.re - a.im * b.im, a.re * b.im + a.im * b.re);
	}

	public static Complex Multiply(Complex a, double b) {
		return new Complex(a.re * b, a.im * b);
	}

	public static Complex Divide(Complex a, Complex b) {
		double den = b.re * b.re + b.im * b.im;
		return new Complex((a.re * b.re + a.im * b.im) / den, (a.im * b.re - a.re * b.im) / den);
	}

	public static Complex Divide(Complex a, double b) {
		return new Complex(a.re / b, a.im / b);
	}

	public static Complex Divide(double a, Complex b) {
		return Divide(new Complex(a, 0.0), b);
	}
}
