import java.awt.Font;
import java.util.Calendar;
import java.util.GregorianCalendar;

// This class holds all of the state variables to control the animation
public class StateVars {

	/**
	 * Load impedance, admittance and reflection coefficient. YL and GammaL are only refreshed by
	 * ignition and ignition2, not by the setters.
	 */
	public Complex ZL;
	public Complex YL;
	public Complex GammaL;
	public double Z0;
	public Complex Zin;
	public Complex Yin;
	public boolean IsShunt; // if false then IsSeries is true
	public boolean IsOpen; // if false then IsShort is true
	public boolean paintZ;
	public boolean IsTraceOn;

	public boolean IsBig; // flag set to true if mouse is close to x-axis

	private int stepnumber;
	private int MaxSteps;

	public int sleeptime;
	public static final double line_length = 1.0;
	public double xpos;
	public double frequency; 		// in Hz
	public double frequency_minimum; 	// in Hz
	public double frequency_maximum; 	// in Hz
	public double delta_frequency;      // in Hz
	public double frequency_scan; 	// in Hz

	public double angular_frequency; // in radians per second
	public double F1; // first lower cut off frequency in Hz
	public double F2; // first upper cut off frequency in Hz

	public double G1; // 2nd lower cut off frequency in Hz
	public double G2; // 2nd upper cut off frequency in Hz

	public int fpos1; // first lower cut off position
	public int fpos2; // first upper cut off position

	public int gpos1; // 2nd lower cut off position
	public int gpos2; // 2nd upper cut off position

	public int scanpoint; // the center point position

	public boolean BigBand1 = false; // fist band is bigger than widget size
	public boolean BigBand2 = false; // second band is bigger than widget size

	public double epsilon_r;
	public double wavelength;
	public double t1,t2,d1,d2,dd1,dd2,d1_meters,d2_meters;
	public double L1,L2,LL1,LL2,L1_meters,L2_meters,Bs1,Bs2,BBs1,BBs2,BBs1norm,BBs2norm;
	// Concerning Valuexx, in case shunt is used then the value is
	// the capacitance (in farads), in the case the series is use then the
	// value in the inductance (in henry) units
	public double ValueOne,ValueTwo;

	public double[] x_freq;
	public double[] F_array; // first input narrow band data
	public double[] G_array; // second input narrow band data

	/**
	 * Odd on purpose: (NPoints - 1) / 2 = 500 is an exact centre index, and ignition centres the
	 * window so x_freq[500] equals frequency.
	 */
	public static final int NPoints = 1001; // number of points for
											// computing/transmitting the data
											// set

	private static final double epsilon0 = 8.8541878176e-12; // permittivity of
																// free space,
																// Farads/meter
	private static final double mu0 = 1.25663706144e-6; // permeability of free
														// space, Henry/meter
	private static final double light_velocity = (3.e+8); // Speed of
															// electromagnetic
															// waves in vacuum,
															// meters/second

	// ************* See if the Licence has expired ***************
	public boolean LicenseExpired;
	public int this_month; // Get the value of Jan=0, Feb=1, etc.
	public int today_week; // Get the weekday
	public int this_year; // Get the current year
	public int this_hour; // Get the value of the current hour
	public int this_minute; // Get the value of the current minute
	public int today_month; // Get day of the current month
	public int today_year; // Get the day of the current year
	public int this_zone; // The time difference to GMT (in ms)
	public int saving_time;

	// ************* User selectable Font *************************************
	GregorianCalendar Greg = new GregorianCalendar();
	public Font ttfFont; // User selectable font
	public Font sanSerifFont; // The font used if there are problems with
								// regular fonts
	public Font serifFont;
	public Font symbolFont;
	public Font italicFont;

	Stub stub1;
	Stub stub2;

	// #########################################################################################

	StateVars() { // Constructor which sets all of the starting values
		ZL = new Complex(100.0, 80.0);
		Z0 = 50.0;
		YL = EMF.Inv(ZL);

		Zin = (Complex) ZL.clone();
		Yin = (Complex) YL.clone();

		xpos = 0;

		frequency = 1.e+9;
		frequency_minimum = 0;
		frequency_maximum = 2.e+9;
		frequency_scan = frequency;
		// Sample spacing: (2e9 - 0) / 1000 = 2 MHz at start-up.
		delta_frequency = (frequency_maximum - frequency_minimum)
				/ (NPoints - 1.0);
		angular_frequency = frequency * 2.0 * Math.PI;

		x_freq = new double[NPoints];
		F_array = new double[NPoints];
		G_array = new double[NPoints];

		for (int i = 0; i < NPoints; i++) {
			x_freq[i] = frequency_minimum + delta_frequency * i;
		}

		// Every point starts at |Gamma| = 1, above the 0.2 band threshold, so nothing reads as
		// matched until scanfrequency fills the arrays.
		for (int i = 0; i < NPoints; i++) {
			F_array[i] = 1;
			G_array[i] = 1;
		}

		epsilon_r = 1.0;
		// Wavelength inside the line medium: 3e8 / (1 * 1e9) = 0.3 m at start-up.
		wavelength = light_velocity / (Math.sqrt(epsilon_r) * frequency);

		IsShunt = true;
		IsOpen = false;
		IsBig = false;
		scanpoint= (NPoints - 1)/2;

		stub1 = new Stub();
		stub2 = new Stub();

		// Stubs start shorted to agree with IsOpen = false. setOpen keeps both in step afterwards.
		stub1.Short();
		stub2.Short();
		stub1.isEnable(false);
		stub2.isEnable(false);
		stub1.setZchar(Z0);
		stub2.setZchar(Z0);

		sleeptime = 101;
		stepnumber = 1;
		MaxSteps = 9;

		paintZ = false;
		IsTraceOn = true;

		// The time fields are read once, when the object is built, and are never refreshed.
		this_month = Greg.get(Calendar.MONTH);
		today_week = Greg.get(Calendar.DAY_OF_WEEK);
		this_year = Greg.get(Calendar.YEAR);
		this_hour = Greg.get(Calendar.HOUR_OF_DAY);
		this_minute = Greg.get(Calendar.MINUTE);
		today_month = Greg.get(Calendar.DAY_OF_MONTH);
		today_year = Greg.get(Calendar.DAY_OF_YEAR);
		this_zone = Greg.get(Calendar.ZONE_OFFSET);
		saving_time = Greg.get(Calendar.DST_OFFSET);

	}

	/**
	 * Order matters here. ignition must run before scanfrequency, which reads the window,
	 * d1_meters and d2_meters.
	 */
	public void ignition2() { // Like ignition, but also rescans the lower and
								// upper frequency scan window

		YL = EMF.Inv(ZL);

		Zin = (Complex) ZL.clone();
		Yin = (Complex) YL.clone();

		GammaL = EMF.computeGamma(ZL, Z0);

		ignition();

		// scanfrequency only ever sets these flags true, so they are cleared before each rescan.
		BigBand1 = false;
		BigBand2 = false;

		scanfrequency();
	}

	/**
	 * Recomputes the scan window and both stub solutions from ZL, Z0, frequency and epsilon_r.
	 * Call it after changing any of them. Zin, Yin and GammaL are left alone.
	 */
	public void ignition() {

		YL = EMF.Inv(ZL);
		// The scan window is centered on the operating frequency

		frequency_minimum = frequency - 0.50 * frequency;
		// The window spans 0.5 to 1.5 times frequency. At 1 GHz that is 0.5 to 1.5 GHz in 1 MHz
		// steps, with index 500 exactly 1 GHz.
		frequency_maximum = frequency + 0.50 * frequency;
		delta_frequency = (frequency_maximum - frequency_minimum)
				/ (NPoints - 1.0);
		wavelength = light_velocity / (Math.sqrt(epsilon_r) * frequency);
		angular_frequency = frequency * 2.0 * Math.PI;

		stub1.setZchar(Z0);
		stub2.setZchar(Z0);

		// This is an exact equality test. When R equals Z0 the general formula divides by zero, so
		// t1 takes tan(pi/2), a very large finite double that puts d1 at about 0.25.
		if (Z0 == ZL.Real()) { // Z0==ZL.Real() case
			t1 = Math.tan(Math.PI / 2.0);
			t2 = (-0.5) * ZL.Imaginary() / Z0; // special case
		} else { // standard case, Z0!=ZL.Real()
			// With the start-up load 100+j80 on 50 ohms, t1 is about 4.27 and t2 about -1.07,
			// giving d1 about 0.213 and d2 about 0.370 wavelengths.
			t1 = (ZL.Imaginary() + Math.sqrt((ZL.Real()
					* ((Math.pow(Z0 - ZL.Real(), 2) + Math.pow(ZL.Imaginary(),
							2))) / Z0))) / (ZL.Real() - Z0);
			t2 = (ZL.Imaginary() - Math.sqrt((ZL.Real()
					* ((Math.pow(Z0 - ZL.Real(), 2) + Math.pow(ZL.Imaginary(),
							2))) / Z0))) / (ZL.Real() - Z0);
		}

		// Maps each tangent to a position in [0, 0.5) wavelengths. A negative tangent adds pi so
		// the position is never negative.
		if (t1 >= 0.0) {
			d1 = (1.0 / (2.0 * Math.PI)) * Math.atan(t1);
		} else {
			d1 = (1.0 / (2.0 * Math.PI)) * (Math.PI + Math.atan(t1));
		}

		if (t2 >= 0.0) {
			d2 = (1.0 / (2.0 * Math.PI)) * Math.atan(t2);
		} else {
			d2 = (1.0 / (2.0 * Math.PI)) * (Math.PI + Math.atan(t2));
		}

		Bs1 = -(Math.pow(ZL.Real(), 2) * t1 - (Z0 - ZL.Imaginary() * t1)
				* (ZL.Imaginary() + Z0 * t1))
				/ (Z0 * (Math.pow(ZL.Real(), 2) + Math.pow(ZL.Imaginary() + Z0
						* t1, 2)));

		// L1 and/or L2 might be negative in some unusual cases
		// In all cases we can add a half wavelength which puts it back into
		// range
		if (stub1.isOpen()) { // 0 to 0.5 is TRUE
			L1 = (1.0 / (2.0 * Math.PI)) * Math.atan(Bs1 * Z0);
		} else { // 0 to 0.25 considering symmetry
			// A zero susceptance makes 1.0 / (Bs1 * Z0) infinite, which Math.atan maps to plus or
			// minus pi/2 instead of failing.
			L1 = -(1.0 / (2.0 * Math.PI)) * Math.atan(1.0 / (Bs1 * Z0));
		}

		if (L1 < 0) {
			L1 = L1 + 0.5;
		}

		Bs2 = -(Math.pow(ZL.Real(), 2) * t2 - (Z0 - ZL.Imaginary() * t2)
				* (ZL.Imaginary() + Z0 * t2))
				/ (Z0 * (Math.pow(ZL.Real(), 2) + Math.pow(ZL.Imaginary() + Z0
						* t2, 2)));

		if (stub2.isOpen()) { // 0 to 0.5 is TRUE
			L2 = (1.0 / (2.0 * Math.PI)) * Math.atan(Bs2 * Z0);
		} else { // 0 to 0.25 considering symmetry
			L2 = -(1.0 / (2.0 * Math.PI)) * Math.atan(1.0 / (Bs2 * Z0));
		}

		if (L2 < 0) {
			L2 = L2 + 0.5;
		}

		// stub1 always gets the smaller position. The dd, BBs, LL and metre values swap with it so
		// each set stays paired with its stub.
		if (d1 < d2) {
			stub1.setPosition(d1);
			stub2.setPosition(d2);
			stub1.setLength(L1);
			stub2.setLength(L2);
			dd1 = d1;
			dd2 = d2;
			BBs1 = Bs1;
			BBs1norm = Bs1 * Z0;
			BBs2 = Bs2;
			BBs2norm = Bs2 * Z0;
			LL1 = L1;
			LL2 = L2;
			d1_meters = d1 * wavelength;
			d2_meters = d2 * wavelength;
			L1_meters = L1 * wavelength;
			L2_meters = L2 * wavelength;
		} else {
			stub1.setPosition(d2);
			stub2.setPosition(d1);
			stub1.setLength(L2);
			stub2.setLength(L1);
			dd1 = d2;
			dd2 = d1;
			BBs1 = Bs2;
			BBs1norm = Bs2 * Z0;
			BBs2 = Bs1;
			BBs2norm = Bs1 * Z0;
			LL1 = L2;
			LL2 = L1;
			d1_meters = d2 * wavelength;
			d2_meters = d1 * wavelength;
			L1_meters = L2 * wavelength;
			L2_meters = L1 * wavelength;
		}

		// These use the unsorted Bs1 and Bs2, so ValueOne follows solution 1, not necessarily
		// stub1.
		ValueOne = Bs1 / angular_frequency;
		ValueTwo = Bs2 / angular_frequency;
	}

	/**
	 * Sweeps the window and stores |Gamma| for each solution in F_array and G_array, then finds
	 * the band edges around the centre sample.
	 */
	public void scanfrequency() {
		double B1ref = 0;
		double B2ref = 0;
		Complex ZL_freq = ZL;

		F1 = frequency;
		F2 = frequency;

		fpos1 = (NPoints - 1) / 2;
		fpos2 = (NPoints - 1) / 2;

		EMF.computeYinAt(ZL, Z0, d1, false); // This is for the original point
		EMF.computeYinAt(ZL, Z0, d2, false);

		// A normalised load conductance above 1 selects Bs2 as the reference.
		if (Complex.Real(YL) * Z0 > 1.0) {
			B1ref = Bs2;
			B2ref = -B1ref; // conjugate of B1ref
		} else {
			B1ref = Bs1;
			B2ref = -B1ref;
		}

		for (int i = 0; i < NPoints; i++) {
			x_freq[i] = frequency_minimum + delta_frequency * i;
		}

		for (int i = 0; i < NPoints; i++) {
			double wavelen = light_velocity
					/ (Math.sqrt(epsilon_r) * x_freq[i]);
			// assume that the impedance has either all +j0 component or has
			// only -jx component
			if (Complex.Imaginary(ZL) > 0) {
				// Positive reactance scales in proportion to frequency, negative reactance
				// inversely. A purely real load keeps ZL unchanged.
				ZL_freq = new Complex(Complex.Real(ZL), Complex.Imaginary(ZL)
						* x_freq[i] / frequency);
			} else if (Complex.Imaginary(ZL) < 0) {
				ZL_freq = new Complex(Complex.Real(ZL), Complex.Imaginary(ZL)
						* frequency / x_freq[i]);
			}

			// Positions stay fixed in metres, so their electrical length grows with frequency. For
			// example, 0.2 wavelength at f reads 0.3 at 1.5f.
			double d1new = d1_meters / wavelen;
			double d2new = d2_meters / wavelen;

			Complex Z1 = EMF.computeZinAt(ZL_freq, Z0, d1new, false);
			Complex Z2 = EMF.computeZinAt(ZL_freq, Z0, d2new, false);
			Complex Ztemp1 = new Complex(0.0, -1.0 / B1ref);
			Complex Ztemp2 = new Complex(0.0, -1.0 / B2ref);
			Complex Zs1;
			Complex Zs2;

			// This is the reactance of the shorted or open circuited stubs
			if (Ztemp1.Imaginary() > 0) {
				// Stub reactances use the same scaling rule as the load.
				Zs1 = new Complex(0.0, Ztemp1.Imaginary() * x_freq[i]
						/ frequency);
			} else {
				Zs1 = new Complex(0.0, Ztemp1.Imaginary() * frequency
						/ x_freq[i]);
			}

			if (Ztemp2.Imaginary() > 0) {
				Zs2 = new Complex(0.0, Ztemp2.Imaginary() * x_freq[i]
						/ frequency);
			} else {
				Zs2 = new Complex(0.0, Ztemp2.Imaginary() * frequency
						/ x_freq[i]);
			}

			// This is the first Y
			Complex Yinput1 = Complex.Add(Complex.Divide(
					new Complex(1.0, 0.0), Z1), Complex.Divide(new Complex(1.0,
					0.0), Zs1));
			// This is the second Y
			Complex Yinput2 = Complex.Add(Complex.Divide(
					new Complex(1.0, 0.0), Z2), Complex.Divide(new Complex(1.0,
					0.0), Zs2));

			F_array[i] = Complex.Magnitude(EMF.computeGamma(Yinput1, Z0,
					false));
			G_array[i] = Complex.Magnitude(EMF.computeGamma(Yinput2, Z0,
					false));
		}

		int Nlim = (NPoints - 1) / 2;

		// Walks outward from index 500 until |Gamma| reaches 0.2, which is SWR 1.5. If it never
		// does, the edge stops at index 1 or 999, because indices 0 and 1000 are not examined by
		// these loops.
		for (int i = 1; i < Nlim; i++) {
			F1 = x_freq[Nlim - i];
			fpos1 = Nlim - i;
			if (F_array[Nlim - i] >= 0.2)
				break;
		}

		for (int i = 1; i < Nlim; i++) {
			F2 = x_freq[Nlim + i];
			fpos2 = Nlim + i;
			if (F_array[Nlim + i] >= 0.2)
				break;
		}

		for (int i = 1; i < Nlim; i++) {
			G1 = x_freq[Nlim - i];
			gpos1 = Nlim - i;
			if (G_array[Nlim - i] >= 0.2)
				break;
		}

		for (int i = 1; i < Nlim; i++) {
			G2 = x_freq[Nlim + i];
			gpos2 = Nlim + i;
			if (G_array[Nlim + i] >= 0.2)
				break;
		}

		// A band still below 0.2 at the first or the last sample is wider than the scan.
		if (F_array[0] < 0.2 || F_array[NPoints-1] < 0.2) {
			BigBand1=true;
		}
		if (G_array[0] < 0.2 || G_array[NPoints-1] < 0.2) {
			BigBand2=true;
		}

	}

	// ******* The next consecutive functions control the animation **********

	public synchronized void setxpos(double xpos) {
		this.xpos = xpos;
	}

	public synchronized void setZL(Complex ZL) {
		this.ZL = ZL;
	}

	/**
	 * This changes the current ZL object in place, so any other holder of that object sees it. YL
	 * is not updated until ignition runs.
	 */
	public synchronized void setZL(double Zreal, double Zimag) {
		ZL.setReal(Zreal);
		ZL.setImaginary(Zimag);
	}

	public synchronized void setZin(Complex Zin) {
		this.Zin = Zin;
	}

	public Complex getZin() {
		return Zin;
	}

	public synchronized void setYin(Complex Yin) {
		this.Yin = Yin;
	}

	public Complex getYin() {
		return Yin;
	}

	public Complex getZL() {
		return ZL;
	}

	public Complex getYL() {
		return YL;
	}

	public synchronized void setZ0(double Z0) {
		this.Z0 = Z0;
	}

	public synchronized void setSleep(int x) {
		sleeptime = x;
	}

	public int getSleep() {
		return sleeptime;
	}

	public double getZ0() {
		return Z0;
	}

	public boolean getPaintZ() {
		return paintZ;
	}

	public boolean getTrace() {
		return IsTraceOn;
	}

	public synchronized void setPaintZ(boolean x) {
		paintZ = x;
	}

	public synchronized void setTrace(boolean x) {
		IsTraceOn = x;
	}

	public boolean getShunt() {
		return IsShunt;
	}

	public synchronized void setShunt(boolean x) {
		IsShunt = x;
	}

	public boolean getOpen() {
		return IsOpen;
	}

	/**
	 * Both stubs always switch together, and IsOpen mirrors them.
	 */
	public synchronized void setOpen(boolean x) {
		IsOpen = x;
		if (x) {
			stub1.Open();
			stub2.Open();
		} else {
			stub1.Short();
			stub2.Short();
		}
	}

	public int getStepNumber() {
		return stepnumber;
	}

	/**
	 * Unlike the step methods, this stores x without clamping.
	 */
	public synchronized void setStepNumber(int x) {
		stepnumber = x;
	}

	/**
	 * Keeps stepnumber within 1 to MaxSteps (9).
	 */
	public synchronized void StepIncrement() {
		stepnumber++;
		if (stepnumber > MaxSteps) {
			stepnumber = MaxSteps;
		}
	}

	public synchronized void StepDecrement() {
		stepnumber--;
		if (stepnumber < 1) {
			stepnumber = 1;
		}
	}

}
