/*
 * Drives the whole program through the frame that main opens, with events dispatched straight to
 * its buttons, sliders and check boxes. Before each test a new frame is opened and found; after
 * each it is disposed. Most tests press Update first, so the problem is set up and the animations
 * are fast. They then press Next Step, waiting each time until the animation threads end, and
 * check the state, the charts, the visible panels and the buttons that are enabled. Pixel checks
 * paint into BufferedImages, so no screen capture is needed.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The tutorial, driven through the frame that main opens.
 */
public class ShuntAdmittanceMatchTest {

	/**
	 * The frame under test, found anew before each test.
	 */
	private ShuntAdmittanceMatch f;

	@Before
	public void start() {
		ShuntAdmittanceMatch.main(new String[0]);
		// Frames from earlier tests can still be listed after disposal, so only a showing
		// ShuntAdmittanceMatch is taken, and the last such frame wins.
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof ShuntAdmittanceMatch && frame.isShowing()) {
				f = (ShuntAdmittanceMatch) frame;
			}
		}
	}

	@After
	public void close() {
		// Disposing each frame keeps it from being found by the next test.
		f.dispose();
	}

	private static void click(Button b) {
		// dispatchEvent delivers the event on the calling thread to the button's listeners,
		// bypassing the event queue, so its effects are done when click returns.
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}

	private static void slide(Scrollbar s, int value) {
		// setValue fires no AdjustmentEvent, so the event is dispatched by hand with the same
		// value.
		s.setValue(value);
		s.dispatchEvent(new AdjustmentEvent(s, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
				AdjustmentEvent.TRACK, value));
	}

	private static void choose(Checkbox c) {
		// setState fires no ItemEvent, so a SELECTED event is dispatched after it.
		c.setState(true);
		c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getLabel(), ItemEvent.SELECTED));
	}

	/** Update, with the animations made fast. */
	private void update() {
		click(f.inputpanel.b1);
		// Set after the click, so this is the delay in force for the steps that follow.
		f.state.sleeptime = 1;
	}

	/** Next Step, then waits for the animation it starts. */
	private void next() throws InterruptedException {
		click(f.controlpanel.b2);
		// Each live thread whose class name starts with StirThread is joined; when none runs, next
		// returns at once.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getClass().getName().startsWith("StirThread")) {
				t.join();
			}
		}
	}

	private static int[] pixels(BufferedImage image) {
		// Reads every pixel row by row, with the image width as the scan length.
		return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
	}

	@Test
	public void startShowsInstructionsOverTheTutorial() {
		// The frame opens at 803 by 641 pixels, with the instructions showing.
		assertEquals(803, f.getWidth());
		assertEquals(641, f.getHeight());
		assertTrue(f.instructions.isVisible());
		// the figures must load for the instructions to paint
		f.instructions.drawCanvas(new BufferedImage(761, 531, BufferedImage.TYPE_INT_RGB).getGraphics());

		// Its Update button hides both the instructions and their frame.
		click(f.instructions.bupdate);
		assertFalse(f.instructions.isVisible());
		assertFalse(f.instrFrame.isVisible());

		// The chart panel's Instructions button shows them again.
		click(f.smithpanel.instructions);
		assertTrue(f.instructions.isVisible());
	}

	@Test
	public void updateSetsUpTheProblem() throws Exception {
		// Z0 = 75, ZL = 30 - j15 ohms, f = 2e9 Hz and relative permittivity 4.
		f.inputpanel.tf1.setText("75");
		f.inputpanel.tf2_1.setText("30");
		f.inputpanel.tf2_2.setText("-15");
		f.inputpanel.tf_freq.setText("2e9");
		f.inputpanel.tf_eps.setText("4");
		update();

		assertEquals(75.0, f.state.getZ0(), 0.0);
		assertEquals(30.0, f.state.getZL().Real(), 0.0);
		assertEquals(-15.0, f.state.getZL().Imaginary(), 0.0);
		// The wavelength is 3e8/(2e9 sqrt 4) = 0.075 m.
		assertEquals(0.075, f.state.wavelength, 1e-12);
		// the chart holds the normalized load
		assertEquals(0.4, f.smithpanel.sc.getZL().Real(), 1e-12);
		assertEquals(-0.2, f.smithpanel.sc.getZL().Imaginary(), 1e-12);
		// both solutions are recomputed for the new load
		assertEquals(0.0, f.state.F_array[500], 1e-6);
		assertEquals(0.0, f.state.G_array[500], 1e-6);

		// the circuit is redrawn whole on a larger canvas: the top rail reaches x[4] = 480
		BufferedImage shot = new BufferedImage(500, 300, BufferedImage.TYPE_INT_RGB);
		// Painting runs on the event thread; the paint before the resize and the one after show
		// that the second paint fills the new size.
		EventQueue.invokeAndWait(() -> {
			f.circuitcanvas.paint(shot.getGraphics());
			f.circuitcanvas.setSize(500, 300);
			f.circuitcanvas.paint(shot.getGraphics());
		});
		assertEquals(Color.white.getRGB(), shot.getRGB(480, 25));
	}

	@Test
	public void nextStepWalksBothSolutionsToTheCentre() throws InterruptedException {
		update();
		// Step 1 replaces the input panel with the step text.
		next(); // step 1
		assertTrue(f.stepcanvas.isVisible());
		assertFalse(f.inputpanel.isVisible());
		next();
		next();
		next(); // step 4: along the line to d1
		assertEquals(4, f.state.getStepNumber());
		assertEquals(f.state.dd1, f.state.xpos, 1e-9);
		// At d1 the normalized conductance Re(Y) Z0 is 1, on the unit conductance circle.
		assertEquals(1.0, f.state.getYin().Real() * f.state.getZ0(), 1e-9);
		// a full paint of the probe keeps the distance it shows
		SmithProbe probe = null;
		for (Component c : f.smithpanel.getComponents()) {
			if (c instanceof SmithProbe) {
				probe = (SmithProbe) c;
			}
		}
		BufferedImage before = new BufferedImage(388, 38, BufferedImage.TYPE_INT_RGB);
		BufferedImage after = new BufferedImage(388, 38, BufferedImage.TYPE_INT_RGB);
		// The image after a full paint must match the one before, pixel for pixel.
		probe.update(before.getGraphics());
		probe.paint(new BufferedImage(388, 38, BufferedImage.TYPE_INT_RGB).getGraphics());
		probe.update(after.getGraphics());
		assertArrayEquals(pixels(before), pixels(after));
		// the probe's label rows show when the panel writes to them
		probe.setmode(2);
		probe.set("z = 1.0 + j 0.0", "\u0393 = 0.0");
		assertTrue(probe.lab[0].isShowing());
		// and the large chart's probe keeps the distance it was given through a full paint
		for (Component c : f.smithpanel2.getComponents()) {
			if (c instanceof SmithProbe2) {
				((SmithProbe2) c).setxpos(0.2);
				c.paint(new BufferedImage(306, 45, BufferedImage.TYPE_INT_RGB).getGraphics());
				assertTrue(((SmithProbe2) c).lab[0].getText().startsWith("d = 0.2"));
			}
		}
		next(); // step 5: the shunt element matches
		assertTrue(f.state.stub1.isEnable());
		// At step 5 the stub cancels the susceptance, leaving y = 1 + j0 at the chart centre.
		assertEquals(1.0, f.smithpanel.sc.getYin().Real(), 1e-12);
		assertEquals(0.0, f.smithpanel.sc.getYin().Imaginary(), 1e-12);
		next();
		next(); // step 7: along the line to d2
		assertEquals(f.state.dd2, f.state.xpos, 1e-9);
		next(); // step 8
		// At step 8 Next Step is relabelled Summary.
		assertEquals("Summary", f.controlpanel.b2.getLabel());
		assertTrue(f.state.stub2.isEnable());
		assertEquals(0.0, f.smithpanel.sc.getYin().Imaginary(), 1e-12);
		// The animation threads have ended, so the control panel they disable is enabled again.
		assertTrue(f.controlpanel.isEnabled());
	}

	@Test
	public void summaryPlotsGammaAgainstFrequency() throws Exception {
		update();
		// Nine Next Steps reach step 9, the summary.
		for (int i = 0; i < 9; i++) {
			next();
		}
		assertEquals(9, f.state.getStepNumber());
		assertTrue(f.newgraph.isVisible());
		assertTrue(f.newgraphB.isVisible());
		assertFalse(f.smithpanel.isVisible());
		// Each plot holds the scan of its solution, as the y values handed to plot show.
		assertEquals(f.state.F_array[0], f.newgraph.y[0], 0.0);
		assertEquals(f.state.G_array[0], f.newgraphB.y[0], 0.0);
		// Both bands contain the default design frequency of 1e9 Hz.
		assertTrue(f.state.F1 < 1e9 && f.state.F2 > 1e9);
		assertTrue(f.state.G1 < 1e9 && f.state.G2 > 1e9);

		// Slider position 750 sets the scan frequency to 1.25e9 Hz; the first plot takes it as its
		// reference and the second takes the index.
		slide(f.phicontrols.slider1, 750);
		assertEquals(1.25e9, f.state.frequency_scan, 1.0);
		assertEquals(1.25e9, f.newgraph.xRef, 1.0);
		assertEquals(750, f.newgraphB.scan_index);

		// fewer points than the reference index still draw, and so does a graph before ignition
		EventQueue.invokeAndWait(() -> {
			// Two points are fewer than the reference index of 750, and the plot must still paint;
			// so must a canvas that has never been given data.
			f.newgraph.plot(new double[] {1e9, 2e9}, new double[] {0.5, 0.1});
			f.newgraph.paint(new BufferedImage(401, 276, BufferedImage.TYPE_INT_RGB).getGraphics());
			new NewGraphCanvas(f.state).drawGraph(
					new BufferedImage(401, 276, BufferedImage.TYPE_INT_RGB).getGraphics());
		});
	}

	@Test
	public void theLargeChartShowsInTheFrame() throws InterruptedException {
		// Set before Update, so the steps use the large chart.
		f.state.IsBig = true;
		update();
		next();
		assertTrue(f.smithpanel2.isShowing());
		assertFalse(f.smithpanel.isShowing());
	}

	@Test
	public void backAndResetReturnToTheInputPanel() throws InterruptedException {
		update();
		next();
		// Back from step 1 returns to the input panel.
		click(f.controlpanel.b1); // back from step 1
		assertTrue(f.inputpanel.isVisible());
		assertFalse(f.stepcanvas.isVisible());

		for (int i = 0; i < 9; i++) {
			next();
		}
		click(f.controlpanel.b1); // back from the summary
		// Back from the summary goes to step 6, with the chart shown again.
		assertEquals(6, f.state.getStepNumber());
		assertTrue(f.smithpanel.isVisible());
		assertFalse(f.newgraph.isVisible());

		// Reset returns to step 1 with Back and Reset disabled and the first stub hidden.
		click(f.controlpanel.b3);
		assertEquals(1, f.state.getStepNumber());
		assertTrue(f.inputpanel.isVisible());
		assertFalse(f.controlpanel.b1.isEnabled());
		assertFalse(f.controlpanel.b3.isEnabled());
		assertFalse(f.state.stub1.isEnable());
	}

	@Test
	public void aLoadWithoutResistanceCannotBeMatched() throws InterruptedException {
		// A load with no resistance has |Gamma| = 1, so its circle never meets the unit
		// conductance circle.
		f.inputpanel.tf2_1.setText("0");
		update();
		for (int i = 0; i < 4; i++) {
			next();
		}
		// The walk stops at step 4 with xpos still 0, and only Reset is left enabled.
		assertEquals(4, f.state.getStepNumber());
		assertEquals(0.0, f.state.xpos, 0.0);
		assertFalse(f.controlpanel.b1.isEnabled());
		assertFalse(f.controlpanel.b2.isEnabled());
		assertTrue(f.controlpanel.b3.isEnabled());
	}

	@Test
	public void chartOptionsSwitchGridAndColours() {
		update();
		assertTrue(f.smithpanel.scon.imp.isShowing());
		assertTrue(f.smithpanel.scon.adm.isShowing());

		// Choosing admittance sets mode 2 on the chart and its readout, and the first row then
		// shows the load admittance to five decimals.
		choose(f.smithpanel.scon.adm);
		assertEquals(2, f.smithpanel.sc.mode);
		assertEquals(2, f.smithpanel.sm.mode);
		// the first readout row now holds the load admittance
		assertEquals(EMF.Inv(new Complex(2.0, 1.6)).toString(0, 5),
				((Label) f.smithpanel.sm.getComponent(0)).getText());
		// Choosing impedance sets mode 1 and brings back the normalized load 2.0 + j 1.6.
		choose(f.smithpanel.scon.imp);
		assertEquals(1, f.smithpanel.sc.mode);
		assertEquals("2.0 + j 1.6", ((Label) f.smithpanel.sm.getComponent(0)).getText());

		// Each click of the colour button toggles the dark scheme on both chart panels.
		click(f.smithpanel.colore);
		assertTrue(f.smithpanel.colore_dark);
		assertTrue(f.smithpanel2.colore_dark);
		click(f.smithpanel.colore);
		assertFalse(f.smithpanel.colore_dark);
		assertFalse(f.smithpanel2.colore_dark);
	}
}
