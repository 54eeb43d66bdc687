/**
 * The shunt element of one solution: a stub of a given length, placed at a position on the line,
 * both in wavelengths from the load, with an open or a shorted far end.
 */
class Stub {

	private double position;
	private double length;
	private double Zchar;
	private boolean open;
	private boolean enable;

	public void setPosition(double position) {
		this.position = position;
	}

	public double getPosition() {
		return position;
	}

	public void setLength(double length) {
		this.length = length;
	}

	public double getLength() {
		return length;
	}

	public void setZchar(double Zchar) {
		this.Zchar = Zchar;
	}

	public void Open() {
		open = true;
	}

	public void Short() {
		open = false;
	}

	public boolean isOpen() {
		return open;
	}

	/**
	 * Sets whether the stub is shown in the circuit.
	 */
	public void isEnable(boolean enable) {
		this.enable = enable;
	}

	public boolean isEnable() {
		return enable;
	}

	/**
	 * Input admittance in siemens: j tan(2 pi L)/Zchar when open, -j cot(2 pi L)/Zchar when
	 * shorted.
	 */
	public Complex getYstub() {
		double t = Math.tan(2.0 * Math.PI * length);
		if (open) {
			return new Complex(0.0, t / Zchar);
		}
		return new Complex(0.0, -1.0 / (t * Zchar));
	}
}
