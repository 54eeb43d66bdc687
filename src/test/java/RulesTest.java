/*
 * Checks the line arithmetic, the stub and the designer against values worked by hand. The formula
 * tests call EMF, Complex and Stub directly, mostly with a 100 + j80 ohm load on a 50 ohm line.
 * The design tests build a StateVars and call ignition2, then read its stub positions,
 * susceptances, scans and band flags. The readout tests set the same admittance through both the
 * double and the Complex Z0 overloads, in swapped orders, so each overload is checked on each
 * class. Every test makes its own objects, so no state passes from one test to the next.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * The rules the tutorial rests on: the line formulas, the stub, the design and its frequency
 * scan, and the input checks.
 */
public class RulesTest {

	/**
	 * Both parts must agree within 1e-9; this tolerance absorbs the rounding of tan near pi and
	 * pi/2.
	 */
	private static void assertComplex(double re, double im, Complex z) {
		assertEquals(re, z.Real(), 1e-9);
		assertEquals(im, z.Imaginary(), 1e-9);
	}

	/**
	 * Reads the text of the i-th component, which must be a Label, as the rows of the readout
	 * panels are.
	 */
	private static String row(Panel readout, int i) {
		return ((Label) readout.getComponent(i)).getText();
	}

	@Test
	public void lineTransformAndReflection() {
		Complex ZL = new Complex(100.0, 80.0);
		// a half wave repeats the load, a quarter wave inverts it: Z0^2 / ZL
		assertComplex(100.0, 80.0, EMF.computeZinAt(ZL, 50.0, 0.5, false));
		// |ZL|^2 = 100^2 + 80^2 = 16400, so 2500/(100 + j80) = 2500(100 - j80)/16400, about 15.24
		// - j12.20.
		assertComplex(2500.0 * 100.0 / 16400.0, -2500.0 * 80.0 / 16400.0,
				EMF.computeZinAt(ZL, 50.0, 0.25, false));
		// the admittance form gives the inverse at every point
		Complex Zd = EMF.computeZinAt(ZL, 50.0, 0.1, false);
		// Both points are 0.1 wavelength from the load, so the impedance and the admittance found
		// there must multiply to exactly 1.
		Complex Yd = EMF.computeYinAt(EMF.Inv(ZL), 50.0, 0.1, false);
		assertComplex(1.0, 0.0, Complex.Multiply(Zd, Yd));

		// (Z - Z0)/(Z + Z0) = (50 + j80)/(150 + j80)
		Complex gamma = EMF.computeGamma(ZL, 50.0);
		// Multiplying by the conjugate 150 - j80 gives the denominator 150^2 + 80^2 = 28900.
		assertComplex((7500.0 + 6400.0) / 28900.0, (12000.0 - 4000.0) / 28900.0, gamma);
		// Turning the coefficient back gives the normalized load, 100/50 + j80/50.
		assertComplex(2.0, 1.6, EMF.computeZ(gamma));
		// an admittance gives the same coefficient as its impedance
		assertComplex(gamma.Real(), gamma.Imaginary(), EMF.computeGamma(EMF.Inv(new Complex(2.0, 1.6)), false));
		assertComplex(gamma.Real(), gamma.Imaginary(), EMF.computeGamma(EMF.Inv(ZL), 50.0, false));
		// The angle is atan(8000/13900), about 29.92 degrees.
		assertEquals(29.9221, gamma.Arg2(1), 1e-4);
		// The magnitude is sqrt(13900^2 + 8000^2)/28900, about 0.55494, and both parts are rounded
		// to five decimals.
		assertEquals("0.55494 \u2220 29.92213\u00ba", gamma.toString(1, 5));
		// A negative imaginary part is printed with a minus sign and its absolute value.
		assertEquals("2.0 - j 1.6", new Complex(2.0, -1.6).toString(0, 2));

		// a short inverts to the infinity the readouts test for, and stays finite in use
		Complex infinite = EMF.Inv(new Complex());
		// Inv gives 0 - j1e145 here, and 1e145 squared is 1e290, still below the largest double,
		// so later divisions stay finite.
		assertEquals(0.0, infinite.Real(), 0.0);
		assertTrue(infinite.Imaginary() <= -2e140);
		// Times 50 this is -j5e146, whose inverse is about j2e-147, zero within the tolerance.
		assertComplex(0.0, 0.0, EMF.Inv(Complex.Multiply(infinite, 50.0)));
		// (z - 1)/(z + 1) with |z| = 1e145 gives about (1e290 - 1)/(1e290 + 1), which rounds to 1.
		assertComplex(1.0, 0.0, EMF.computeGamma(infinite));
	}

	@Test
	public void stubAdmittanceOpenAndShorted() {
		// For 0.125 wavelength, tan(2 pi 0.125) = tan(pi/4) = 1, so an open stub gives j1/50 and a
		// shorted one -j1/50.
		Stub stub = new Stub();
		stub.setZchar(50.0);
		stub.setLength(0.125);
		stub.Open();
		assertComplex(0.0, 0.02, stub.getYstub());
		stub.Short();
		assertComplex(0.0, -0.02, stub.getYstub());
		stub.setLength(0.0625);
		// At 0.0625 wavelength the shorted stub gives -j/(50 tan(pi/8)), about -j0.0483.
		assertComplex(0.0, -0.02 / Math.tan(Math.PI / 8.0), stub.getYstub());
	}

	@Test
	public void ignitionDesignsBothSolutionsForTheDefaultLoad() {
		// A fresh StateVars holds the default load, and ignition2 designs both solutions for it.
		StateVars state = new StateVars();
		state.ignition2();
		assertEquals(0.2134, state.dd1, 1e-4);
		assertEquals(0.3697, state.dd2, 1e-4);
		assertEquals(-1.3342, state.BBs1norm, 1e-4);
		assertEquals(1.3342, state.BBs2norm, 1e-4);
		// Index 500 of each scan is where the matched |Gamma| falls to zero.
		assertEquals(0.0, state.F_array[500], 1e-9);
		assertEquals(0.0, state.G_array[500], 1e-9);
		assertTrue(state.F1 < state.frequency && state.frequency < state.F2);
		assertFalse(state.BigBand1);
		assertFalse(state.BigBand2);

		// each stub cancels the susceptance at its position, shorted and open
		for (int open = 0; open < 2; open++) {
			// ignition2 runs again after each change of the stub end, so the positions and lengths
			// suit that end.
			state.setOpen(open == 1);
			state.ignition2();
			for (Stub stub : new Stub[] {state.stub1, state.stub2}) {
				Complex Y = Complex.Add(EMF.computeYinAt(state.getYL(), 50.0, stub.getPosition(), false),
						stub.getYstub());
				// The load admittance moved to the stub position, plus the stub's own, must come
				// to 1/50 S, a match on 50 ohms.
				assertComplex(0.02, 0.0, Y);
			}
		}
	}

	@Test
	public void aBandPastTheLowEndOfTheScanIsMarked() {
		StateVars state = new StateVars();
		// A 30 + j10 ohm load leaves |Gamma| already below 0.2 at the first scan point, so its
		// band reaches past the low end of the scan.
		state.setZL(30.0, 10.0);
		state.ignition2();
		assertTrue(state.F_array[0] < 0.2);
		assertTrue(state.BigBand1);
	}

	@Test
	public void chartsAndReadoutsNormalizeAnAdmittanceByZ0() {
		// 0.02 + j0.01 S on a 50 ohm line is y = 1 + j0.5, whose impedance is 0.8 - j0.4
		Complex Y = new Complex(0.02, 0.01);
		// The second chart and readout take Z0 as a Complex, the first as a double; each call
		// below swaps which overload is used.
		Complex Z0 = new Complex(50.0, 0.0);
		SmithCanvas sc = new SmithCanvas();
		SmithCanvas2 sc2 = new SmithCanvas2();
		sc.setYin(Y, 50.0);
		sc2.setYin(Y, Z0);
		assertComplex(1.0, 0.5, sc.getYin());
		assertComplex(0.8, -0.4, sc2.getZin());
		sc.setYin(Y, Z0);
		sc2.setYin(Y, 50.0);
		assertComplex(0.8, -0.4, sc.getZin());
		assertComplex(1.0, 0.5, sc2.getYin());

		SmithMan sm = new SmithMan(335, 95);
		SmithMan2 sm2 = new SmithMan2(242, 97);
		sm.setYin(Y, 50.0);
		sm.setYL(Y, Z0);
		sm2.setYin(Y, Z0);
		sm2.setYL(Y, Z0);
		for (Panel readout : new Panel[] {sm, sm2}) {
			// rows: zL, GammaL, yL, z(d), Gamma(d), y(d)
			assertEquals("0.8 - j 0.4", row(readout, 0));
			assertEquals("1.0 + j 0.5", row(readout, 2));
			assertEquals("0.8 - j 0.4", row(readout, 3));
			assertEquals("1.0 + j 0.5", row(readout, 5));
		}
		// Mode 2 is the admittance view.
		sm.setMode(2);
		sm2.setMode(2);
		sm.setYin(Y, Z0);
		sm.setYL(Y, 50.0);
		sm2.setYin(Y, 50.0);
		sm2.setYL(Y, 50.0);
		for (Panel readout : new Panel[] {sm, sm2}) {
			// the admittance and impedance rows trade places
			assertEquals("0.8 - j 0.4", row(readout, 2));
			assertEquals("1.0 + j 0.5", row(readout, 3));
		}
	}

	/**
	 * An xpos of -0.6 lies before the load; the timeout fails the test if drawing never returns.
	 */
	@Test(timeout = 10000)
	public void arcsDrawForATravelBeforeTheLoad() {
		BufferedImage image = new BufferedImage(557, 557, BufferedImage.TYPE_INT_RGB);
		SmithCanvas sc = new SmithCanvas();
		sc.setxpos(-0.6);
		sc.draw_arcs(image.getGraphics());
		SmithCanvas2 sc2 = new SmithCanvas2();
		sc2.setxpos(-0.6);
		sc2.draw_arcs(image.getGraphics());
	}

	@Test
	public void inputPanelReplacesOutOfRangeValues() {
		StateVars state = new StateVars();
		InputPanel panel = new InputPanel(state);
		panel.tf1.setText("-50");
		panel.tf2_1.setText("-10");
		panel.tf2_2.setText("-30");
		panel.tf_freq.setText("-1e9");
		panel.tf_eps.setText("0.5");
		// The event comes from the Update button, so the panel checks and stores every field in
		// one pass.
		panel.actionPerformed(new ActionEvent(panel.b1, ActionEvent.ACTION_PERFORMED, "Update"));

		// A negative Z0 is replaced by 50, a negative resistance by 100, a negative frequency by 0
		// and a relative permittivity below 1 by 1, and each field shows the value that replaced
		// it.
		assertEquals(50.0, state.getZ0(), 0.0);
		assertEquals("50.0", panel.tf1.getText());
		// The reactance may be negative, so -30 is kept.
		assertComplex(100.0, -30.0, state.getZL());
		assertEquals("100.0", panel.tf2_1.getText());
		assertEquals(0.0, state.frequency, 0.0);
		assertEquals("0.0", panel.tf_freq.getText());
		assertEquals(1.0, state.epsilon_r, 0.0);
		assertEquals("1.0", panel.tf_eps.getText());
	}
}
