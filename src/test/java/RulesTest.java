import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;

import org.junit.Test;

/**
 * The rules the jobs rest on: the line formulas, the stub, the design and its frequency scan, and
 * the input checks.
 */
public class RulesTest {

	private static void assertComplex(double re, double im, Complex z) {
		assertEquals(re, z.Real(), 1e-9);
		assertEquals(im, z.Imaginary(), 1e-9);
	}

	@Test
	public void lineTransformAndReflection() {
		Complex ZL = new Complex(100.0, 80.0);
		// a half wave repeats the load, a quarter wave inverts it: Z0^2 / ZL
		assertComplex(100.0, 80.0, EMF.computeZinAt(ZL, 50.0, 0.5, false));
		assertComplex(2500.0 * 100.0 / 16400.0, -2500.0 * 80.0 / 16400.0,
				EMF.computeZinAt(ZL, 50.0, 0.25, false));
		// the admittance form gives the inverse at every point
		Complex Zd = EMF.computeZinAt(ZL, 50.0, 0.1, false);
		Complex Yd = EMF.computeYinAt(EMF.Inv(ZL), 50.0, 0.1, false);
		assertComplex(1.0, 0.0, Complex.Multiply(Zd, Yd));

		// (Z - Z0)/(Z + Z0) = (50 + j80)/(150 + j80)
		Complex gamma = EMF.computeGamma(ZL, 50.0);
		assertComplex((7500.0 + 6400.0) / 28900.0, (12000.0 - 4000.0) / 28900.0, gamma);
		assertComplex(2.0, 1.6, EMF.computeZ(gamma));
		// an admittance gives the same coefficient as its impedance
		assertComplex(gamma.Real(), gamma.Imaginary(), EMF.computeGamma(EMF.Inv(new Complex(2.0, 1.6)), false));
		assertComplex(gamma.Real(), gamma.Imaginary(), EMF.computeGamma(EMF.Inv(ZL), 50.0, false));
		assertEquals(29.9221, gamma.Arg2(1), 1e-4);
		assertEquals("0.55494 \u2220 29.92213\u00ba", gamma.toString(1, 5));
		assertEquals("2.0 - j 1.6", new Complex(2.0, -1.6).toString(0, 2));

		// a short inverts to the infinity the readouts test for, and stays finite in use
		Complex infinite = EMF.Inv(new Complex());
		assertEquals(0.0, infinite.Real(), 0.0);
		assertTrue(infinite.Imaginary() <= -2e140);
		assertComplex(0.0, 0.0, EMF.Inv(Complex.Multiply(infinite, 50.0)));
		assertComplex(1.0, 0.0, EMF.computeGamma(infinite));
	}

	@Test
	public void stubAdmittanceOpenAndShorted() {
		Stub stub = new Stub();
		stub.setZchar(50.0);
		stub.setLength(0.125);
		stub.Open();
		assertComplex(0.0, 0.02, stub.getYstub());
		stub.Short();
		assertComplex(0.0, -0.02, stub.getYstub());
		stub.setLength(0.0625);
		assertComplex(0.0, -0.02 / Math.tan(Math.PI / 8.0), stub.getYstub());
	}

	@Test
	public void ignitionDesignsBothSolutionsForTheDefaultLoad() {
		StateVars state = new StateVars();
		state.ignition2();
		assertEquals(0.2134, state.dd1, 1e-4);
		assertEquals(0.3697, state.dd2, 1e-4);
		assertEquals(-1.3342, state.BBs1norm, 1e-4);
		assertEquals(1.3342, state.BBs2norm, 1e-4);
		assertEquals(0.0, state.F_array[500], 1e-9);
		assertEquals(0.0, state.G_array[500], 1e-9);
		assertTrue(state.F1 < state.frequency && state.frequency < state.F2);
		assertFalse(state.BigBand1);
		assertFalse(state.BigBand2);

		// each stub cancels the susceptance at its position, shorted and open
		for (int open = 0; open < 2; open++) {
			state.setOpen(open == 1);
			state.ignition2();
			for (Stub stub : new Stub[] {state.stub1, state.stub2}) {
				Complex Y = Complex.Add(EMF.computeYinAt(state.getYL(), 50.0, stub.getPosition(), false),
						stub.getYstub());
				assertComplex(0.02, 0.0, Y);
			}
		}
	}

	@Test
	public void aBandPastTheLowEndOfTheScanIsMarked() {
		StateVars state = new StateVars();
		state.setZL(30.0, 10.0);
		state.ignition2();
		assertTrue(state.F_array[0] < 0.2);
		assertTrue(state.BigBand1);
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
		panel.actionPerformed(new ActionEvent(panel.b1, ActionEvent.ACTION_PERFORMED, "Update"));

		assertEquals(50.0, state.getZ0(), 0.0);
		assertEquals("50.0", panel.tf1.getText());
		assertComplex(100.0, -30.0, state.getZL());
		assertEquals("100.0", panel.tf2_1.getText());
		assertEquals(0.0, state.frequency, 0.0);
		assertEquals("0.0", panel.tf_freq.getText());
		assertEquals(1.0, state.epsilon_r, 0.0);
		assertEquals("1.0", panel.tf_eps.getText());
	}
}
