import java.awt.Button;
import java.awt.Color;
import java.awt.Panel;

/**
 * The bar under the circuit with the Back, Next Step and Reset buttons. The owner listens to the
 * buttons; the animation threads disable the whole panel while they run.
 */
public class ControlPanel extends Panel {
	private static final Color bgcolor = new Color(236, 236, 236);
	public Button b1, b2, b3;

	public ControlPanel() {
		setLayout(null);
		setBackground(bgcolor);
		b1 = new Button("Back");
		b2 = new Button("Next Step");
		b3 = new Button("Reset");
		b1.setFont(TheFonts.sanSerif12);
		b2.setFont(TheFonts.sanSerif12);
		b3.setFont(TheFonts.sanSerif12);
		b1.setBackground(Color.white);
		b2.setBackground(Color.white);
		b3.setBackground(Color.white);
		add(b1);
		add(b2);
		add(b3);
		b1.setBounds(10, 5, 100, 27);
		b2.setBounds(126, 5, 100, 27);
		b3.setBounds(243, 5, 100, 27);
	}
}
