/*
 * Shows a six-row readout of normalised load and line quantities. Rows 0–2 hold the load value,
 * its reflection coefficient and its inverse. Rows 3–5 hold the same at distance d. The set
 * methods derive values through EMF and write formatted text into the value labels vlab, while
 * paint draws the row symbols, the '=' signs and coloured markers. The field mode picks the
 * layout: 1 puts impedance first in each triple, 2 puts admittance first. Because the setters
 * arrange rows by the mode current at call time, they must run again after setMode for the rows to
 * follow a new layout.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Label;
import java.awt.Panel;
import java.awt.RenderingHints;

class SmithMan extends Panel {
	/**
	 * Row k of vlab holds the value text for row k; paint draws the matching symbol on the same
	 * row.
	 */
	private Label[] vlab;  // values of parameters (zL, GammaL, yL, z(d), Gamma(d), y(d))
	private static final Color bgcolor = new Color(236, 236, 236);
	/**
	 * 1 means the impedance-first layout and 2 the admittance-first one. Any other value makes
	 * paint draw only outlines and '=' signs, and makes the setters take their else branch.
	 */
	int mode;
	/**
	 * Load classification, kept one-hot by the ladders in the constructor and paint. paint
	 * recomputes it from ZL in mode 1 and from YL in mode 2.
	 */
	boolean IsLoadOpen, IsLoadShort, IsLoadImaginary, IsLoadRegular;
	boolean Gamma_plusone, Gamma_minusone;
	private Label[] lab;                        // Labels for parameters
	/**
	 * paint classifies from the fields ZL and YL. The set methods take same-named parameters and
	 * do not write these fields.
	 */
	public Complex ZL;
	public Complex YL;
	public Complex GammaL;
	public Complex Zin;
	public Complex Yin;
	public Complex GammaIn;


	SmithMan(int width, int height) {
		// With no layout manager, every label is placed by the absolute pixel bounds set below.
		setLayout(null);
		mode=1; //initial mode
		setBackground(bgcolor);
		Font labelfont = TheFonts.italic11; int ystart=1, ystep=14, yhigh=12;

		IsLoadOpen = false; IsLoadShort = false; IsLoadImaginary = false; IsLoadRegular = true;
		ZL = new Complex(2.0,1.6); // initial value for load ZL
		YL = EMF.Inv(ZL); 
		Zin = ZL; // initial value for line impedance Zin
		Yin = YL; // initial value for line admittance Yin
		// Order matters: the short test must come before the imaginary test, since both have a
		// zero real part. With the start value 2+1.6j only the last branch matches, so the load
		// starts regular. That last condition reduces to Real(ZL) != 0.
		if (Complex.Real(ZL) == 0 && Complex.Imaginary(ZL) == 0) { // Load is a short 
			IsLoadShort = true; IsLoadOpen = false; IsLoadImaginary = false; IsLoadRegular = false;
		}
		else if (Complex.Real(YL) == 0 && Complex.Imaginary(YL) == 0) { // Load is a open
			IsLoadOpen = true; IsLoadShort = false; IsLoadImaginary = false; IsLoadRegular = false;
		}
		else if (Complex.Real(ZL) == 0 && Complex.Imaginary(ZL) != 0) { // Load is a imaginary
			IsLoadImaginary = true; IsLoadShort = false; IsLoadOpen = false; IsLoadRegular = false;
		}
		else if ((Complex.Real(ZL) != 0 && Complex.Imaginary(ZL) != 0) ||  
	             (Complex.Real(ZL) != 0 && Complex.Imaginary(ZL) == 0)) 
	    { // Load is a regular
			IsLoadRegular = true; IsLoadShort = false; IsLoadOpen = false; IsLoadImaginary = false;
		}

		// Only vlab is added to the panel below; the visible row symbols come from paint, not from
		// these labels.
		lab=new Label[6]; // create labels for parameter characts.
		lab[0] = new Label("z", Label.LEFT);  // Zl
		lab[1] = new Label("", Label.LEFT);   // gammal
		lab[2] = new Label("y", Label.LEFT);  // Yl
		lab[3] = new Label("z(d)", Label.LEFT);    // Zin
		lab[4] = new Label("(d)", Label.LEFT);    // gammain
		lab[5] = new Label("y(d)", Label.LEFT);   // Yin
		lab[0].setBounds(30, ystart-1, 10, yhigh);      
		lab[1].setBounds(30, ystart+ystep-1, 0, yhigh);  
		lab[2].setBounds(30, ystart+2*ystep+1, 30, yhigh);        
		lab[3].setBounds(30, ystart+3*ystep+1, 30, yhigh);
		lab[4].setBounds(40, ystart+4*ystep+1, 20, yhigh); 
		lab[5].setBounds(30, ystart+5*ystep+1, 30, yhigh);
	
		// labels for values of parameters at load
		vlab = new Label[6];
 		// lab.length is 6, the same as vlab, so one loop sets fonts on both arrays.
 		for (int i=0; i<lab.length; i++) {
			vlab[i]=new Label("", Label.LEFT);  //values
			vlab[i].setFont(labelfont);
			lab[i].setFont(labelfont);
		}    

		// set bounds for value labels
		int vstep = 15;	int vstepinit = 0;
		int xinit = 75, xinit2=xinit+5;
		// Value rows start at x = 80 (xinit + 5) and y = 0, 15, …, 75, each 225×17 pixels. This
		// lines them up with the text baselines 12 + 15·k used in paint.
		vlab[0].setBounds(xinit2, vstepinit, 225, vstep + 2);
		add(vlab[0]);  //Zl
		vlab[1].setBounds(xinit2, vstepinit+vstep, 225, vstep + 2);
		add(vlab[1]);  //gammal
		vlab[2].setBounds(xinit2, vstepinit+2*vstep, 225, vstep + 2);
		add(vlab[2]);  //Yl
		vlab[3].setBounds(xinit2, vstepinit+3*vstep, 225, vstep + 2);
		add(vlab[3]);  //Zin
		vlab[4].setBounds(xinit2, vstepinit+4*vstep, 225, vstep + 2);
		add(vlab[4]);  //gammain
		vlab[5].setBounds(xinit2, vstepinit+5*vstep, 225, vstep + 2);
		add(vlab[5]);  //Yin
		vlab[0].setFont(labelfont);
		vlab[1].setFont(labelfont);
		vlab[2].setFont(labelfont);
		vlab[3].setFont(labelfont);
		vlab[4].setFont(labelfont);
		vlab[5].setFont(labelfont);
    }

	/***************************************************************************/
	// Methode zum Darstellen der Labels im Smith-Panel
	/***************************************************************************/
	public void paint(Graphics g){
	    g.setColor(Color.white);
		g.setColor(Color.black);
		Graphics2D g2d = (Graphics2D)g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
					                    RenderingHints.VALUE_ANTIALIAS_ON);

     	// Filled markers sit beside rows 0, 2, 3 and 5, the z/y rows, and not beside the two Γ
     	// rows. Mode 2 swaps red with yellow and green with blue. Each colour therefore stays with
     	// the same quantity after the rows swap: red for the load impedance, green for z(d).
     	if (mode==1) {
			g.setColor(Color.red); g.fillOval(7,5,8,8);   // Z
	    	g.setColor(Color.yellow); g.fillOval(7,33,8,8);
	     	g.setColor(Color.green); g.fillOval(7,50,8,8);
	    	g.setColor(new Color(0,150,255)); g.fillOval(7,78,8,8);
		}
		if (mode==2){
	     	g.setColor(Color.yellow); g.fillOval(7,5,8,8);   //   Y
     		g.setColor(Color.red); g.fillOval(7,33,8,8);
	    	g.setColor(new Color(0,150,255)); g.fillOval(7,50,8,8);
	    	g.setColor(Color.green); g.fillOval(7,78,8,8);
    	}
    	// Outlines are drawn in every mode after the fills, giving each marker a black rim.
    	g.setColor(Color.black); 
	    g.drawOval(7,5,8,8); g.drawOval(7,33,8,8); 
    	g.drawOval(7,50,8,8); g.drawOval(7,78,8,8);
		// Antialiasing is on for the markers, off for the '=' text, and turned on again for the
		// symbols below.
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
					                    RenderingHints.VALUE_ANTIALIAS_OFF);
     	// Koeffizienten, Ohm usw...
		Font symbolfont = TheFonts.symbol12;
		g.setFont(TheFonts.serif12);
		g.setFont(symbolfont);
		String Gamma = "\u0393"; //Reflection factor Gamma
		// Row k has its baseline at 12 + 15·k, for example 42 for row 2, matching the vlab tops at
		// 15·k.
		int vstep = 15;	int vstepinit = 12;
		int xinit = 35;
		g.setFont(TheFonts.sanSerif11);
		
		g.getFontMetrics();
		// The '=' signs sit at x = 65, just left of the value labels that start at x = 80.
		g.drawString("=", xinit+30, vstepinit); //Zl
		g.drawString("=", xinit+30, vstepinit+vstep); //gammal
		g.drawString("=", xinit+30, vstepinit+2*vstep); //Yl
		g.drawString("=", xinit+30, vstepinit+3*vstep); //Zin   
		g.drawString("=", xinit+30, vstepinit+4*vstep); //gammain
		g.drawString("=", xinit+30, vstepinit+5*vstep); //Yin

		if (mode==1) {
			if (Complex.Real(ZL) == 0 && Complex.Imaginary(ZL) == 0) { // Load is a short 
				IsLoadShort = true; IsLoadOpen = false; IsLoadImaginary = false; IsLoadRegular = false;
			}
			else if (Complex.Real(ZL) == 0 && Complex.Imaginary(ZL) < -1e130 || Complex.Magnitude(ZL) > 1e130) { // Load is a open
				IsLoadOpen = true; IsLoadShort = false; IsLoadImaginary = false; IsLoadRegular = false;
			}
			else if (Complex.Real(ZL) == 0 && Complex.Imaginary(ZL) != 0) { // Load is a imaginary
				IsLoadImaginary = true; IsLoadShort = false; IsLoadOpen = false; IsLoadRegular = false;
			}
			else if ((Complex.Real(ZL) != 0 && Complex.Imaginary(ZL) != 0) ||  
		             (Complex.Real(ZL) != 0 && Complex.Imaginary(ZL) == 0)) 
		    { // Load is a regular
				IsLoadRegular = true; IsLoadShort = false; IsLoadOpen = false; IsLoadImaginary = false;
			}

			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
			g.setColor(Color.black);
			// Symbols are drawn at x = 35 on the same baselines. The Γ rows use the SS3 helper one
			// pixel further right, and the load rows carry the subscript L while line rows get
			// '(d)'.
			MaestroG.subscripter(" z", "L", "", g, 11, xinit, vstepinit);
			MaestroG.subscripterSS3(" "+Gamma, "L", "", g, 11, xinit+1, vstepinit+vstep);
			MaestroG.subscripter(" y", "L", "", g, 11, xinit, vstepinit+2*vstep);
			MaestroG.subscripter("z", "", "(d)", g, 11, xinit, vstepinit+3*vstep);
			MaestroG.subscripterSS3(""+Gamma, "", "(d)", g, 11, xinit+1, vstepinit+4*vstep);
			MaestroG.subscripter("y", "", "(d)", g, 11, xinit, vstepinit+5*vstep);
		}
		else if(mode==2){ 
			// Admittance is tested first here: a zero YL means an open. The short test also
			// accepts |YL| > 1e100 or a zero ZL, so a short is caught even when YL itself is not
			// huge.
			if (Complex.Real(YL) == 0 && Complex.Imaginary(YL) == 0) { // Load is a open
				IsLoadShort = false; IsLoadOpen = true; IsLoadImaginary = false; IsLoadRegular = false;
			}
			else if (Complex.Real(YL) == 0 && Complex.Imaginary(YL) < -1e130 || Complex.Magnitude(YL) > 1e100 || Complex.Magnitude(ZL)==0.0) { // Load is a short 
				IsLoadOpen = false; IsLoadShort = true; IsLoadImaginary = false; IsLoadRegular = false;
			}
			else if (Complex.Real(YL) == 0 && Complex.Imaginary(YL) != 0) { // Load is a imaginary
				IsLoadImaginary = true; IsLoadShort = false; IsLoadOpen = false; IsLoadRegular = false;
			}
			else if ((Complex.Real(YL) != 0 && Complex.Imaginary(YL) != 0) ||  
		             (Complex.Real(YL) != 0 && Complex.Imaginary(YL) == 0)) 
		    { // Load is a regular
				IsLoadRegular = true; IsLoadShort = false; IsLoadOpen = false; IsLoadImaginary = false;
			}

			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
			g.setColor(Color.black);
			MaestroG.subscripter(" y", "L", "", g, 11, xinit, vstepinit);
			MaestroG.subscripterSS3(" "+Gamma, "L", "", g, 11, xinit+1, vstepinit+vstep);
			MaestroG.subscripter(" z", "L", "", g, 11, xinit, vstepinit+2*vstep);
			MaestroG.subscripter("y", "", "(d)", g, 11, xinit, vstepinit+3*vstep);
			MaestroG.subscripterSS3(""+Gamma, "", "(d)", g, 11, xinit+1, vstepinit+4*vstep);
			MaestroG.subscripter("z", "", "(d)", g, 11, xinit, vstepinit+5*vstep);
		}
	}

	/***************************************************************************/
	// Method to set Impedance at Load
	/***************************************************************************/
	public void setZL(Complex ZL) {
		//set labels
		if(mode==1) {
			// The argument is already normalised. Mode 1 puts it in row 0 and its EMF.Inv result
			// in row 2; the else branch swaps them. A zero real part with an imaginary part below
			// −1e135 shows as ∞, as does the admittance of a zero impedance.
			lab[0].setText("Load Impedance = ");                           // Lab
			if (Complex.Real(ZL)==0.0 && Complex.Imaginary(ZL) < -1e135) //if input equal infinity
				vlab[0].setText(" "+'\u221E'+" "); 
			else
				vlab[0].setText(ZL.toString(0,5));  
			
			lab[2].setText("Load Admittance ="); 
   	   	    if (Complex.Real(ZL)==0.0 && Complex.Imaginary(ZL) == 0)       //Short
				vlab[2].setText(" "+'\u221E'+" "); 
			else				
    			vlab[2].setText(EMF.Inv(ZL).toString(0,5)); 
		}
		else{
			lab[0].setText("Load Admittance ="); 
   	   	    if (Complex.Real(ZL)==0.0 && Complex.Imaginary(ZL) == 0)       //Short
				vlab[0].setText(" "+'\u221E'+" "); 
			else				
    			vlab[0].setText(EMF.Inv(ZL).toString(0,5)); 
			lab[2].setText("Load Impedance = ");                           // Lab
			if (Complex.Real(ZL)==0.0 && Complex.Imaginary(ZL) < -1e135) //if input equal infinity
				vlab[2].setText(" "+'\u221E'+" "); 
			else
				vlab[2].setText(ZL.toString(0,5));  
		}
		// Row 1 shows the load reflection from the normalised impedance in both modes.
		Complex GammaL=EMF.computeGamma(ZL);
	    vlab[1].setText(GammaL.toString(1,5));
	}
	
	/**
	 * Normalises by Z0 first; for example, ZL = 100+50j with Z0 = 50 becomes 2+1j.
	 */
	public void setZL(Complex ZL, double Z0) {
		setZL(Complex.Divide(ZL,  Z0));
	}

	public void setZL(Complex ZL, Complex Z0) {
		setZL(Complex.Divide(ZL,  Z0));
	}


	/***************************************************************************/
	// Method to set Admittance at Load
	/***************************************************************************/
	public void setYL(Complex YL) {
				//set labels
		if(mode==1) {
			// Row 0 holds the impedance derived from YL and row 2 the admittance itself. A zero
			// admittance (an open) is shown as infinity.
			lab[0].setText("Load Impedance = "); 
   	   	    if (Complex.Real(YL)==0.0 && Complex.Imaginary(YL) == 0)       //Open
				vlab[0].setText(" "+'\u221E'+" "); 
			else				
    			vlab[0].setText(EMF.Inv(YL).toString(0,5)); 
			lab[2].setText("Load Admittance ="); 
			// Here the admittance itself takes the −1e135 infinity test, while the impedance row
			// tests for a zero admittance.
			if (Complex.Real(YL)==0.0 && Complex.Imaginary(YL) < -1e135) //if input equal infinity
				vlab[2].setText(" "+'\u221E'+" "); 
			else
				vlab[2].setText(YL.toString(0,5));  
		}
		else{
			lab[0].setText("Load Admittance ="); 
			if (Complex.Real(YL)==0.0 && Complex.Imaginary(YL) < -1e135) //if input equal infinity
				vlab[0].setText(" "+'\u221E'+" "); 
			else
				vlab[0].setText(YL.toString(0,5));  
			lab[2].setText("Load Impedance = "); 
   	   	    if (Complex.Real(YL)==0.0 && Complex.Imaginary(YL) == 0)       //Open
				vlab[2].setText(" "+'\u221E'+" "); 
			else				
    			vlab[2].setText(EMF.Inv(YL).toString(0,5)); 

		}
		// Uses the two-argument computeGamma with false, unlike setZL, which passes the impedance
		// alone.
		Complex GammaL=EMF.computeGamma(YL, false);
	    vlab[1].setText(GammaL.toString(1,5));
	}

	/**
	 * A normalised admittance is Y·Z0; for example, Y = 0.02 S with Z0 = 50 gives y = 1.
	 */
	public void setYL(Complex YL, double Z0) {
		setYL(Complex.Multiply(YL, Z0));
	}
	public void setYL(Complex YL, Complex Z0) {
		setYL(Complex.Multiply(YL, Z0));
	}

	/***************************************************************************/
	// Method to set  Impedance at line 
	/***************************************************************************/
	public void setZin(Complex Zin) {
		// Fills rows 3–5 from the normalised line impedance. Mode 1 puts z(d) in row 3 and y(d) in
		// row 5, and the else branch swaps them. The infinity threshold here is −1e138, not the
		// −1e135 used for the load.
		if(mode==1) {
			lab[5].setText("Line Admittance = ");         // Lab    
			lab[3].setText("Line Impedance = ");         // Lab    

			if (Complex.Real(Zin)==0.0 && Complex.Imaginary(Zin) < -1e138) //if input equal infinity
				vlab[3].setText("\u221E");
			else
				vlab[3].setText(Zin.toString(0,5));                  // Zin like user input

			Complex Yin=EMF.Inv(Zin); //set Yin
			// Γ(d) always comes from the impedance and goes to row 4 regardless of mode.
			Complex GammaIn=EMF.computeGamma(Zin); //set gammain
			vlab[4].setText(GammaIn.toString(1,5));

			if (Complex.Real(Yin)==0.0 && Complex.Imaginary(Yin) < -1e138) //if input equal infinity
				vlab[5].setText("\u221E");
			else                                 
				vlab[5].setText(Yin.toString(0,5));

		}
		else {
			lab[3].setText("Line Admittance = ");         // Lab    
			lab[5].setText("Line Impedance = ");         // Lab    

			if (Complex.Real(Zin)==0.0 && Complex.Imaginary(Zin) < -1e138) //if input equal infinity
				vlab[5].setText("\u221E");
			else
				vlab[5].setText(Zin.toString(0,5));                  // Zin like user input

			Complex Yin=EMF.Inv(Zin); //set Yin
			Complex GammaIn=EMF.computeGamma(Zin); //set gammain
			vlab[4].setText(GammaIn.toString(1,5));
			vlab[3].setText(Yin.toString(0,5));
		}
	}

	/**
	 * Divides by Z0 so the single-argument form receives a normalised impedance.
	 */
	public void setZin(Complex Zin, double Z0) {
		setZin(Complex.Divide(Zin, Z0));
	}
	public void setZin(Complex Zin, Complex Z0) {
		setZin(Complex.Divide(Zin, Z0));
	}


	/***************************************************************************/
	// Method to set admittance at line 
	/***************************************************************************/
	public void setYin(Complex Yin) {
		// Mirrors setZin, but starts from the admittance. It inverts the admittance to get the
		// impedance, then computes Γ(d) from that impedance with the one-argument computeGamma.
		if(mode==1) {
			lab[5].setText("Line Admittance = ");         // Lab    
			lab[3].setText("Line Impedance = ");         // Lab    

			if (Complex.Real(Yin)==0.0 && Complex.Imaginary(Yin) < -1e138) //if input equal infinity
				vlab[5].setText("\u221E");
			else
				vlab[5].setText(Yin.toString(0,5)); // Yin like user input

			Complex Zin=EMF.Inv(Yin); //set Zin
			Complex GammaIn=EMF.computeGamma(Zin); //set gammain
			vlab[4].setText(GammaIn.toString(1,5));

			if (Complex.Real(Zin)==0.0 && Complex.Imaginary(Zin) < -1e138) //if input equal infinity
				vlab[3].setText("\u221E");
			else
				vlab[3].setText(Zin.toString(0,5));

		}
		else {
			lab[3].setText("Line Admittance = ");         // Lab    
			lab[5].setText("Line Impedance = ");         // Lab    

			if (Complex.Real(Yin)==0.0 && Complex.Imaginary(Yin) < -1e138) //if input equal infinity
				vlab[3].setText("\u221E");
			else
				vlab[3].setText(Yin.toString(0,5));                  // Yin like user input

			Complex Zin=EMF.Inv(Yin); //set Zin
			Complex GammaIn=EMF.computeGamma(Zin); //set gammain
			vlab[4].setText(GammaIn.toString(1,5));
			if (Complex.Real(Zin)==0.0 && Complex.Imaginary(Zin) < -1e138) //if input equal infinity
				vlab[5].setText("\u221E");
			else
				vlab[5].setText(Zin.toString(0,5));
		}
	}

	/**
	 * Multiplies by Z0 so the single-argument form receives a normalised admittance.
	 */
	public void setYin(Complex Yin, double Z0) {
		setYin(Complex.Multiply(Yin, Z0));
	}

	public void setYin(Complex Yin, Complex Z0) {
		setYin(Complex.Multiply(Yin, Z0));
	}


	/***************************************************************************/
	//************** set methods  ***********************************/
	/***************************************************************************/

  
   	public synchronized void setMode(int mode){
		// Only stores the value. The labels keep their old arrangement until a set method runs
		// again, and nothing here triggers a repaint.
		this.mode=mode;
	}
}
