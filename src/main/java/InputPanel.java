/*
 * Lets the user edit the transmission-line inputs (characteristic impedance, complex load
 * impedance, frequency, relative permittivity, sleep step), pick open or short stub,
 * line-impedance display and persistent trace, and set animation speed with a slider, all written
 * into the shared StateVars. Text fields reach the state only when Update is pressed, through
 * actionPerformed. The checkboxes and slider write through their listeners as soon as they change.
 * Painting draws static captions into an off-screen image that is copied to the screen on each
 * paint.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class InputPanel extends Panel implements ActionListener, ItemListener, AdjustmentListener {
	
	/**
	 * Base grey of the panel; label backgrounds use its brighter() shade and the raised border
	 * uses brighter() and darker().
	 */
	private static final Color bgcolor = new Color(236, 236, 236);
	private Color colortext = Color.gray;
	
	Label tlab1, ulab1, ulab3, tlab2, ulab2_1, ulab2_2, tlab3, tlab4, clab, tracelab, flab, epslab;
	TextField tf1, tf2_1, tf2_2, tf4, tf_freq, tf_eps;
	Checkbox ch1, ch2, ch3, ch4, ch5, ch6;
	CheckboxGroup  chgrpa, checkbox, checktrace;
	public Button b1;
	StateVars state;
	private Image im;	
	private Graphics buf;
	public Scrollbar slider;
  /**
   * Slider bounds; adjustmentValueChanged overwrites them from the slider, so they follow the
   * scrollbar's own range.
   */
  public int SCROLLMIN=0, SCROLLMAX=1001;
  /**
   * Initial delay that sets the slider start: value = SCROLLMAX - SleepTime = 1001 - 101 = 900,
   * which the handlers turn back into 1001 - 0 - 900 - 1 = 100.
   */
  public int SleepTime=101;
	final Font labfont = TheFonts.sanSerif12;
  
	InputPanel(StateVars state) {
		this.state = state;
		
		setBackground(bgcolor);
	  setLayout(null);
	  
	  tlab1 = new Label(" Characteristic Impedance = ", Label.LEFT);
	  tlab2 = new Label(" Load Impedance = ", Label.LEFT);
	  tlab3 = new Label(" Stub Configuration : ", Label.LEFT);
	  flab = new Label(" Frequency = ", Label.LEFT);
	  tlab4 = new Label(" Sleep Timestep = ", Label.LEFT);
	  clab = new Label(" Display Line Impedance?", Label.LEFT);
	  tracelab = new Label(" Persistent Trace on Chart?", Label.LEFT);
	  epslab = new Label("  \u03B5   =", Label.LEFT);

	  tlab1.setFont(labfont); 
	  tlab1.setBackground(bgcolor.brighter());  
	  tlab2.setFont(labfont); 
	  tlab2.setBackground(bgcolor.brighter());  
	  tlab3.setFont(labfont); 
	  tlab3.setBackground(bgcolor.brighter());  
	  flab.setFont(labfont); 
	  flab.setBackground(bgcolor.brighter());  
	  epslab.setFont(labfont); 
	  epslab.setBackground(bgcolor.brighter());  
	  tlab4.setFont(labfont);   
	  tlab4.setBackground(bgcolor.brighter());   
	  tlab4.setForeground(Color.blue);
	  clab.setFont(labfont); 
	  clab.setBackground(bgcolor.brighter());  
	  clab.setForeground(Color.blue);
	  tracelab.setFont(labfont); 
	  tracelab.setBackground(bgcolor.brighter());  
	  tracelab.setForeground(Color.red);
	  ulab1 = new Label("\u03A9", Label.LEFT);
	  ulab1.setFont(labfont);
	  ulab3 = new Label("Hz", Label.LEFT);
	  ulab3.setFont(labfont);
	  
	  // Fields start from the current state, rounded to 2 places for impedances and 3 for
	  // frequency and permittivity, so pressing Update unchanged writes back the rounded values.
	  tf1 = new TextField(""+MaestroA.rounder(state.getZ0(),2));
	  tf2_1 = new TextField(""+MaestroA.rounder(state.getZL().Real(),2));
	  tf2_2 = new TextField(""+MaestroA.rounder(state.getZL().Imaginary(),2));
	  tf4 = new TextField(""+state.getSleep());
	  tf_freq =new TextField(""+ MaestroA.rounder(state.frequency,3));
	  tf_eps = new TextField(""+ MaestroA.rounder(state.epsilon_r,3));
	  
	  ulab2_1 = new Label(" + j ", Label.LEFT);
	  ulab2_1.setFont(labfont);
	  ulab2_2 = new Label("\u03A9", Label.LEFT);
	  ulab2_2.setFont(labfont);
	  
	  // Each CheckboxGroup makes its two boxes mutually exclusive; the boolean passed to the
	  // constructor chooses which starts selected (Short, No, Yes).
	  chgrpa = new CheckboxGroup();
	  ch1 = new Checkbox("Open", false, chgrpa);
	  ch2 = new Checkbox("Short", true, chgrpa);
	  ch1.setFont(labfont); 
	  ch2.setFont(labfont);
	  ch1.setBackground(bgcolor);
	  ch2.setBackground(bgcolor);
	  ch1.setForeground(Color.black);
	  ch2.setForeground(Color.black);
	  checkbox = new CheckboxGroup();
	  ch3 = new Checkbox("Yes", false, checkbox);
	  ch4 = new Checkbox("No", true, checkbox); 
	  ch3.setFont(labfont); 
	  ch4.setFont(labfont);
	  ch3.setBackground(bgcolor);
	  ch4.setBackground(bgcolor);
	  ch3.setForeground(Color.blue);
	  ch4.setForeground(Color.blue);
	  checktrace = new CheckboxGroup();
	  ch5 = new Checkbox("Yes", true, checktrace);
	  ch6 = new Checkbox("No", false, checktrace);  
	  ch5.setFont(labfont); 
	  ch6.setFont(labfont);
	  ch5.setBackground(bgcolor);
	  ch6.setBackground(bgcolor);
	  ch5.setForeground(Color.red);
	  ch6.setForeground(Color.red);
	  b1 = new Button("Update"); 
	  b1.setFont(labfont); 
	  b1.setBackground(Color.white);
	  
	  
	  // Horizontal slider with visible amount 1, so its value runs from SCROLLMIN to SCROLLMAX - 1
	  // (0 to 1000) and maps inversely to sleep time: far right gives 0, far left 1000.
	  slider = new Scrollbar(Scrollbar.HORIZONTAL, SCROLLMAX-SleepTime, 1, SCROLLMIN, SCROLLMAX);
	  add(slider);
	  slider.setBackground(Color.white);
	  slider.setForeground(Color.lightGray);

	  add(ulab2_1);
	  add(ulab3);

	  add(tf1);
	  add(tf2_1);
	  add(tf2_2);
	  add(tf4);
	  add(tf_freq);
	  add(tf_eps);
	  add(ch3);
	  add(ch4);
	  add(ch5);
	  add(ch6);
	  add(b1);
	  
	  // Each text field is added before a grey Panel one pixel larger on every side; in a null
	  // layout earlier-added components sit on top, so the panel shows only as a thin frame.
	  tf1.setBounds(125,22,60,18);	  
	  Panel ptf1 = new Panel();
	  ptf1.setBackground(colortext);
		add(ptf1);
	  ptf1.setBounds(124,21,62,20);	  
	  ulab1.setBounds(190, 22, 25, 18);
	  
	  tf2_1.setBounds(125,49,60,18);	  
	  Panel ptf21 = new Panel();
	  ptf21.setBackground(colortext);
		add(ptf21);
	  ptf21.setBounds(124,48,62,20);	  
	  ulab2_1.setBounds(190, 49, 35, 18);
	  tf2_2.setBounds(230,49,60,18);	  
	  Panel ptf22 = new Panel();
	  ptf22.setBackground(colortext);
		add(ptf22);
	  ptf22.setBounds(229,48,62,20);	  
	  ulab2_2.setBounds(297, 49, 20, 18);
	  
	  tf_freq.setBounds(125,76,60,18);	  
	  Panel ptfreq = new Panel();
	  ptfreq.setBackground(colortext);
		add(ptfreq);
	  ptfreq.setBounds(124,75,62,20);	  
	  ulab3.setBounds(190, 76, 25, 18);

	  tf_eps.setBounds(125,103,60,18);	  
	  Panel pteps = new Panel();
	  pteps.setBackground(colortext);
		add(pteps);
	  pteps.setBounds(124,102,62,20);	  
	  
	  ch1.setBounds( 195, 127, 60, 20);
	  ch2.setBounds( 275, 127, 60, 20);
	  ch3.setBounds( 205, 142, 60, 20);
	  ch4.setBounds( 285, 142, 60, 20);
	  ch5.setBounds( 205, 167, 60, 20);
	  ch6.setBounds( 285, 167, 60, 20);	  
	  // The black panels behind the button and slider use the same one-pixel-larger trick to draw
	  // a dark frame.
	  b1.setBounds(220, 215, 100, 30);
	  Panel pb1 = new Panel();
	  pb1.setBackground(Color.black);
		add(pb1);
	  pb1.setBounds(219, 214, 102, 32);
	  slider.setBounds(20, 225, 150, 15);
	  Panel pslider = new Panel();
	  pslider.setBackground(Color.black);
		add(pslider);
	  pslider.setBounds(19, 224, 152, 17);
	  
	  b1.addActionListener(this);
	  ch1.addItemListener(this);
	  ch2.addItemListener(this);
	  ch3.addItemListener(this);
	  ch4.addItemListener(this);
	  ch5.addItemListener(this);
	  ch6.addItemListener(this);
	  slider.addAdjustmentListener(this);
	}

	/**
	 * The off-screen image is made on the first paint at the panel's size then and reused; each
	 * paint redraws it fully and copies it in a single drawImage.
	 */
	public void paint(Graphics g) {
		if (im == null) {
	    im = createImage(getSize().width, getSize().height);
			buf = im.getGraphics();
			drawCanvas(buf);
	  } else {	
	  	drawCanvas(buf);
		}
		g.drawImage(im, 0, 0, null);
	}
	
	/**
	 * Skips the default background clear before paint so the buffered copy replaces the screen
	 * without a blank frame in between.
	 */
	public void update(Graphics g) {
	  paint(g);
	} 
	
	/**
	 * Draws only static captions; the editable values live in the child components placed over
	 * this background.
	 */
	public void drawCanvas(Graphics g) {

		Graphics2D g2d = (Graphics2D)g;
	  g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
		RenderingHints.VALUE_ANTIALIAS_ON);

	  // Leaves the two rightmost columns for the dark edge strip drawn below.
	  g.clearRect(0, 0, getSize().width - 2, getSize().height);
	  
		Font symbolfont = TheFonts.symbol12;
	  Font normalfont = TheFonts.sanSerif12;
	  Font normalfontB = TheFonts.bold11;
	  Font normalfont2 = TheFonts.sanSerif11;
	  Font smallfont = TheFonts.sanSerif10;

	  g.setFont(symbolfont);
	  String Ohm = "\u03A9",
	  epsilon = "\u03B5";

	  g.setFont(normalfont);
	  
	  // Darker strips on the bottom and right and brighter ones on the top and left give the panel
	  // a raised bevel.
	  g.setColor(bgcolor.darker());
	  g.fillRect(0, getSize().height - 2, getSize().width, 2);
	  g.fillRect(getSize().width - 2, 0, 2, getSize().height);
	  g.setColor(bgcolor.brighter());
	  g.fillRect(0, 0, 2, getSize().height - 1);
	  g.fillRect(0, 0, getSize().width - 2, 2);

	  String titulo = "Input Panel";
	  g.setColor(Color.red.darker());
	  g.setFont(TheFonts.bold12);
	  FontMetrics fmetrics = g.getFontMetrics();
	  g.drawString(titulo, 270, fmetrics.getHeight());
	  
	  g.setColor(Color.black);
	  // Symbol captions sit left of the "=" at x=113, on baselines 35, 62, 89 and 116, each just
	  // under its field's top (22, 49, 76, 103).
	  MaestroG.subscripter("Z", "0", "", g, 12, 95, 35);
	  MaestroG.subscripter("Z", "L", "", g, 12, 95, 62);
	  MaestroG.subscripterSerIT("f", "", "", g, 14, 97, 89);
	  MaestroG.subscripterSymFirst2(""+epsilon, "r", "", g, 14, 97, 116);
	  MaestroG.subscripterSymFirst(""+Ohm, "", "", g, 12, 192, 35);
	  MaestroG.subscripterSymFirst(""+Ohm, "", "", g, 12, 299, 62);
	  g.setFont(normalfont);
	  g.drawString("= ", 113, 35);
	  g.drawString("= ", 113, 62);
	  g.drawString("= ", 113, 89);
	  g.drawString("= ", 113, 116);

	  g.setFont(smallfont);
	  g.setColor(Color.blue.darker());
	  g.drawString("Characteristic", 15, 28);
	  g.drawString("Impedance", 15, 39);
	  g.setColor(Color.red.darker());
	  g.drawString("Load", 15, 55);
	  g.drawString("Impedance", 15, 66);
	  g.setColor(Color.blue.darker());
	  g.drawString("Frequency", 15, 89);
	  g.setColor(Color.red.darker());
	  g.drawString("Relative", 15, 109);
	  g.drawString("Permittivity", 15, 120);

	  g.setFont(normalfontB);
	  g.setColor(Color.black);
	  g.drawString("Display Line Impedance?", 15, 153);
	  g.drawString("Persistent Trace on Chart?",15, 178);
	  g.setColor(Color.red.darker());
	  // Red rules at y=133 and y=200 divide the value fields, the option rows and the
	  // button/slider row.
	  g.drawLine(10, 133, getSize().width - 10, 133);
	  
	  g.drawLine(10, 200, getSize().width - 10, 200);
	  
	  g.setColor(Color.blue.darker());
	  // Double arrow tips under the two ends of the slider, size 4 on the left and 3 on the right.
	  MaestroG.drawArrowtip(29, 246, 4, g);
	  MaestroG.drawArrowtip(37, 246, 4, g);
	  g.setColor(Color.black);
	  g.setFont(normalfont2);
	  g.drawString("Animation Speed",60,220);
	  g.setColor(Color.red.darker());
	  
	  MaestroG.drawArrowtip(152, 246, 3, g);  
	  MaestroG.drawArrowtip(160, 246, 3, g);
	}
	 
	/**
	 * Reads every field in order and pushes it into the state. Out-of-range values are replaced
	 * and written back into the field: Z0 below 0 becomes 50, load resistance below 0 becomes 100
	 * (the reactance is kept), frequency below 0 becomes 0, permittivity below 1 becomes 1, sleep
	 * below 0 becomes 100. Text that does not parse throws NumberFormatException, and the fields
	 * after it in this order are not applied.
	 */
	public void actionPerformed(ActionEvent evt) {
    if (evt.getSource() == b1) {
    	if (Double.valueOf(tf1.getText()).doubleValue() < 0.0) {
    		state.setZ0( 50.0);
    		tf1.setText("50.0");
    	}
    	else {
    		state.setZ0( Double.valueOf(tf1.getText()).doubleValue());
    	}
    	if (Double.valueOf(tf2_1.getText()).doubleValue() < 0.0) {
    		state.setZL( 100.0, Double.valueOf(tf2_2.getText()).doubleValue());
    		tf2_1.setText("100.0");
    	}
    	else {
    		state.setZL( Double.valueOf(tf2_1.getText()).doubleValue(),
    								 Double.valueOf(tf2_2.getText()).doubleValue());
    	}
    	if (Double.valueOf(tf_freq.getText()).doubleValue() < 0.0) {
    		state.frequency = 0.0;
    		tf_freq.setText("0.0");
    	}
    	else {
    	  state.frequency =  Double.valueOf(tf_freq.getText()).doubleValue();
    	}
      if (Double.valueOf(tf_eps.getText()).doubleValue() < 1.0) {
    		state.epsilon_r = 1.0;
    		tf_eps.setText("1.0");
    	}
    	else {
    	  state.epsilon_r = Double.valueOf(tf_eps.getText()).doubleValue();
    	}
    	// The typed sleep value goes to setSleep, while state.sleeptime is taken from the slider
    	// below; the two are separate settings.
    	if (Integer.valueOf(tf4.getText()).intValue() < 0.0) {
    		state.setSleep(100);
    		tf4.setText("100");
    	}
    	else {
    		state.setSleep(Integer.valueOf(tf4.getText()).intValue());    		
    	}
    	// Inverse mapping from slider value to delay: value 900 gives 1001 - 0 - 900 - 1 = 100.
    	SleepTime = SCROLLMAX - SCROLLMIN - slider.getValue() - 1;
    	state.sleeptime = SleepTime;
    }
  }  
  
	
	
	 /**
	  * Refreshes the bounds from the scrollbar itself before converting, then stores the delay
	  * right away without waiting for Update.
	  */
	 public void adjustmentValueChanged(AdjustmentEvent evt) {
		    if(evt.getSource() == slider) {    	
		    	SCROLLMAX = slider.getMaximum();
		  		SCROLLMIN = slider.getMinimum();
		  		SleepTime = SCROLLMAX - SCROLLMIN - slider.getValue() - 1;
 	 	  		state.sleeptime = SleepTime;
		    }
	 }

	 
/**
 * The three radio pairs are tested independently, each mapping to one boolean in the state; an
 * event from either box of a pair sets its flag.
 */
public void itemStateChanged(ItemEvent evt) {
		    if (evt.getSource() == ch1) {
		      state.setOpen( true );
		    }
		    else if (evt.getSource() == ch2) {
		      state.setOpen( false );
		    }
		    if (evt.getSource() == ch3) {
		      state.setPaintZ( true );
		    }
		    else if (evt.getSource() == ch4) {
		      state.setPaintZ( false );
		    }
		    if (evt.getSource() == ch5) {
		    	state.setTrace( true);
		    }
		    else if (evt.getSource() == ch6) {
		    	state.setTrace( false);
		    }		    
		}

}
