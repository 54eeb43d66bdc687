/*
 * Draws a transmission line with its source, load, optional stubs and parameter readouts onto an
 * off-screen image, then copies that image to the canvas. paint makes sure the buffer exists and
 * calls drawCircuit. drawCircuit first recomputes the x and y layout arrays from the current
 * canvas size, then passes control to the shape, wire, axis, marker, text and stub helpers, which
 * all read those shared arrays. Every value shown is read from the shared StateVars object at each
 * redraw. Mouse entry and exit only set a flag and request a repaint.
 */
import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/** Class creates the canvas to draw the circuit
 */
public class CircuitCanvas extends Canvas implements MouseListener {
  /**
   * Horizontal layout columns set by drawCircuit: 0 and 4 are the left and right edges of the
   * line, 2 and 3 are the two ends of the position scale, and 1 is the middle of the source
   * impedance box.
   */
  private int[] x;
  /**
   * Vertical layout rows: 4 is the top conductor, 0 the bottom one, 2 the middle, 3 and 1 the
   * quarter points between them, and 5 the canvas bottom.
   */
  private int[] y;
	private StateVars state;
	/**
	 * Off-screen image and its graphics context; drawStub draws straight into buf, so it needs
	 * paint to have created them first.
	 */
	private Image im;
	private Graphics buf;

	/**
	 * Copies of state values, refreshed by drawStrings while it writes the labels.
	 */
	private double frequency, wavelength, epsilon_r;

	private static final Font labfont=TheFonts.sanSerif10;
	private static final Font symbolfont=TheFonts.symbol12;

	private static final Color bgcolor=Color.gray;
	private static final Color ccolor1=new Color(50,204,153);

	/**
	 * True while the pointer is over the canvas and false after it leaves.
	 */
	private boolean IsFocusOn;

	public CircuitCanvas(StateVars state) {
		this.state= state;
		setBackground(bgcolor);
		x = new int[5];
		// Six rows against five columns, because y[5] holds the canvas height.
		y = new int[6];
		addMouseListener(this);
		IsFocusOn= false;
	}

	/** Overloading the update method to avoid the flicker caused by the default method.
	* It does not draw a clearRects before drawing any thing else.
	*/
	public void update(Graphics g) {
		paint(g);
	}

	/** Use double buffering. For double buffering, the Canvas is associated with
	* an Image in the buffer, Im. Buf is the graphics context associated to the
	* image.
	*/
	public void paint(Graphics g) {
		// The buffer is sized at the first paint and made anew when the canvas size changes, as
		// the layout is recomputed from the current size.
		if (im == null || im.getWidth(null) != getSize().width || im.getHeight(null) != getSize().height) {
			im = createImage(getSize().width, getSize().height);
			buf = im.getGraphics();
			drawCircuit(buf);
		} else {
			drawCircuit(buf);
		}
		// The screen receives the finished buffer in a single copy.
		g.drawImage(im,0,0,null);
	}

	public void drawCircuit(Graphics g) {
	Graphics2D g2d;
	g.setColor(bgcolor.darker());
	/// defining component sizes
		x[0]=20;
		// Worked layout for a 400x300 canvas: x = {20, 45, 70, 360, 380}, and y[4]=25, y[0]=185,
		// y[2]=105, y[3]=65, y[1]=145, y[5]=300.
		x[4]=getSize().width-20;
		x[2]=x[0]+50;
		x[3]=x[4]- 20;
		x[1]=(x[0] +  x[2])/2;
	 	y[4]=25;
		y[0]=getSize().height- 115;
		y[2]=(y[4] +  y[0])/2;
		y[3]=(y[4] +  y[2])/2;
	y[1]=(y[0] +  y[2])/2;
	y[5]=getSize().height;
		// The buffer is reused between repaints and update does not clear it, so the whole area is
		// wiped here before anything is drawn.
		g.clearRect(0,0,getSize().width-1,getSize().height-1);
			// transmission line
		drawRef(g);
		drawRef(g);
		// Mode 1 wires are horizontal and get a black shadow one pixel below; mode 2 wires are
		// vertical and get it one pixel to the right.
		drawWire(x[0],y[4], x[4],y[4],1,g);
		drawWire(x[0],y[0], x[4],y[0],1,g);
		// The vertical ends start and stop one pixel inside the conductors so they do not draw
		// over them.
		drawWire(x[0],y[4]+1, x[0] ,y[0]-1,2,g);
		drawWire(x[4],y[4]+1, x[4] ,y[0]-1,2,g);
		// This cast, and the ones in the helpers, require a Graphics2D context.
		g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
		drawAxis(g);
		drawAxis(g);
		// load rectangle
		draw3DRect(x[4],y[2],18,y[1]-y[3],ccolor1,g);
		// The load box is centred on the right conductor at mid height, 18 wide and spanning y[3]
		// to y[1]; its label is written in white on top of it.
		g.setColor(Color.white);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
		MaestroG.subscripter("Z","L","", g, 11,x[4]-6, y[2]+2);
		MaestroG.subscripter("Z","L","", g, 11,x[4]-6, y[2]+2);
		// source rectangle
		draw3DRect(x[1],y[4],x[2]-x[0]-20,18,ccolor1,g);
		// The source box sits on the top conductor, width x[2]-x[0]-20 = 30 centred on x[1] = 45,
		// so it runs from 30 to 60.
		g.setColor(Color.white);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
		MaestroG.subscripter("Z","g","", g, 11, x[1]-5,y[4]+2);
		MaestroG.subscripter("Z","g","", g, 11, x[1]-5,y[4]+2);
		// source circle
		drawCircle(x[0],y[2],12,ccolor1,g);
		// The source disc has radius 12 and is centred on the left edge at mid height.
		g.setColor(Color.white);
		MaestroG.subscripter("V","g","", g, 11,x[0]-6,y[2]+1);
		MaestroG.subscripter("V","g","", g, 11,x[0]-6,y[2]+1);
		// terminal rings
		drawConnect(x[2],y[4],g);
		// Terminal rings mark both ends of the scale, at x[2] and x[3], on both conductors.
		drawConnect(x[2],y[0],g);
		drawConnect(x[3],y[4],g);
		drawConnect(x[3],y[0],g);
		// diplay strings
		drawStrings(g);
		// draw stub
		drawStub(state.stub1);
		// Both stubs draw into buf rather than into g, so they only land in the right image when
		// drawCircuit is called with buf.
		drawStub(state.stub2);
	}

	/**
	 * Draws yellow lines through the first five entries of the given rows and columns, each
	 * spanning index 0 to index 4, so both arrays need at least five entries.
	 */
	private void drawGrid(int x[], int y[], Graphics g) {
	g.setColor(Color.yellow);
	for (int i=0; i<5;++i) {
		g.drawLine(x[0],y[i],x[4],y[i]);
		g.drawLine(x[i],y[0],x[i],y[4]);
	}
	}

	/**
	 * Fills a box centred on (x, y), then edges it white on top and left and black on bottom and
	 * right to give a raised look. Halves are integer division: with width 18 the fill spans x-9
	 * to x+8, and the right edge line falls at x+9.
	 */
	private void draw3DRect( int x, int y, int width, int height, Color c, Graphics g) {
		g.setColor(c);
		g.fillRect(x - width/2, y - height/2, width, height);
		g.setColor(Color.white);
		g.drawLine(x - width/2, y - height/2, x + width/2, y- height/2);
		g.drawLine(x - width/2, y - height/2, x - width/2, y + height/2);
		g.setColor(Color.black);
		g.drawLine(x - width/2, y + height/2, x + width/2, y + height/2);
		g.drawLine(x + width/2, y - height/2, x + width/2, y + height/2);
	}

	/**
	 * A centred fill with no outline.
	 */
	private void drawRect( int x, int y, int width, int height, Color c, Graphics g) {
		g.setColor(c);
		g.fillRect(x-width/2, y-height/2, width, height);
	}

	/**
	 * Fills a disc, rims it white, then adds a black arc just outside it, running clockwise from
	 * 30 degrees through 120 degrees, so the shadow falls on the lower right.
	 */
	private void drawCircle( int x, int y, int radius, Color c, Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(c);
		g.fillOval(x - radius, y -radius, 2*radius, 2*radius);
		g.setColor(Color.white);
		g.drawOval(x - radius, y -radius, 2*radius, 2*radius);
		g.setColor(Color.black);
		g.drawArc(x - radius-1, y -radius-1, 2*radius+2, 2*radius+2, 30, -120);
	}

	/**
	 * A ring is a 7-pixel white disc with a 5-pixel black disc over it; 7/2 and 5/2 truncate to 3
	 * and 2, which keeps both centred. Antialiasing is switched off on exit and stays off for
	 * later drawing until some helper turns it on again.
	 */
	private void drawConnect(int x,int y, Graphics g) {
    int tmp1=7;
    int tmp2=5;
    Graphics2D g2d = (Graphics2D) g;
    g2d.setStroke(new BasicStroke(1.0f));
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
    g2d.setPaint(Color.white);
    g.fillOval(x-(tmp1)/2, y-(tmp1)/2, tmp1, tmp1);
    g2d.setPaint(Color.black);
    g.fillOval(x-(tmp2)/2, y-(tmp2)/2, tmp2, tmp2);
	g2d.setStroke(new BasicStroke(1.0f));
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_OFF);
	}

	/**
	 * Any mode other than 1 or 2 draws only the white line, with no shadow.
	 */
	private void drawWire( int x1, int y1, int x2, int y2, int mode, Graphics g) {
		g.setColor(Color.white);
		g.drawLine(x1,y1,x2,y2);
		if (mode == 1) {
			g.setColor(Color.black);
			g.drawLine(x1,y1+1,x2,y2+1);
		} else {
			if (mode ==2) {
				g.setColor(Color.black);
				g.drawLine(x1+1,y1,x2+1,y2);
			}
		}
	}

	/**
	 * Places a stub along the line with the same mapping as drawRef: x = x[3] -
	 * position/line_length*(x[3]-x[2]). A length above 0.25 slants both feeders left and ends them
	 * in bars. A length below 0.25 slants them right and ends them in stacked ovals. A length of
	 * exactly 0.25, or a disabled stub, draws nothing.
	 */
	public void drawStub(Stub stub) {
		Graphics2D g2d = (Graphics2D) buf;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
		if (stub.isEnable()) {
			double maxstublength= 0.5;
			Color stubColor= Color.blue;
			double stubangle=0.5235;
			int stublength =40;
			if (stub.getLength() > 0.25) {
				int tax1=(int) (x[3] - stub.getPosition()/(state.line_length)*(x[3] -x[2]));
				int tay1=y[4];
				// The slant is 40*0.15/0.5 = 12 pixels at 0.5235 rad, about 10.39 across and just
				// under 6 down. After the int casts, tax1 = 200 and tay1 = 25 give tax2 = 189 and
				// tay2 = 30.
				int tax2=(int) (tax1-  stublength*0.15/ maxstublength*Math.cos(stubangle));
				int tay2=(int) (tay1+  stublength*0.15/ maxstublength*Math.sin(stubangle));
				int tbx1=tax1;
				int tby1=y[0];
				int tbx2=tax2;
				// The bottom feeder also moves down by the same offset, so both feeders point the
				// same way.
				int tby2=(int) (tby1 +  stublength*0.15/ maxstublength*Math.sin(stubangle));
				buf.setColor(Color.white);
				buf.drawLine(tax1,tay1,tax2,tay2);
				buf.drawLine(tbx1,tby1,tbx2,tby2);
				buf.setColor(stubColor);
				buf.drawLine(tax1,tay1+1,tax2,tay2+1);
				buf.drawLine(tbx1,tby1+1,tbx2,tby2+1);
				buf.setColor(Color.white);
				// From each feeder end, a vertical segment runs 34 pixels toward the other
				// conductor and is capped by a 20-pixel bar; the blue copies, offset by one pixel,
				// act as shadow.
				buf.drawLine(tax2,tay2,tbx2,tay2+34);
				buf.drawLine(tax2-10,tay2+35,tax2+10, tay2+35);
				buf.drawLine(tax2,tby2,tbx2,tby2-34);
				buf.drawLine(tax2-10,tby2-36,tbx2+10, tby2-36);
				buf.setColor(stubColor);
				buf.drawLine(tax2+1,tay2+1,tbx2+1,tay2+34);
				buf.drawLine(tax2+1,tby2-1,tbx2+1,tby2-34);
				buf.drawLine(tax2-10,tay2+36,tax2+10, tay2+36);
				buf.drawLine(tax2-10,tby2-35,tbx2+10, tby2-35);
			} else if (stub.getLength() < 0.25) {
					int tax1=(int) (x[3] - stub.getPosition()/(state.line_length)*(x[3] -x[2]));
					int tay1=y[4];
					// Here the offset is added, so the feeders slant to the right.
					int tax2=(int) (tax1+  stublength*0.15/ maxstublength*Math.cos(stubangle));
					int tay2=(int) (tay1+  stublength*0.15/ maxstublength*Math.sin(stubangle));
					int tbx1=tax1;
					int tby1=y[0];
					int tbx2=tax2;
					int tby2=(int) (tby1 +  stublength*0.15/ maxstublength*Math.sin(stubangle));
					buf.setColor(Color.white);
					buf.drawLine(tax1,tay1,tax2,tay2);
					buf.drawLine(tbx1,tby1,tbx2,tby2);
					buf.setColor(stubColor);
					buf.drawLine(tax1,tay1+1,tax2,tay2+1);
					buf.drawLine(tbx1,tby1+1,tbx2,tby2+1);
					buf.setColor(stubColor);
					// A 20-pixel drop leaves each feeder end; below the top one, seven ovals are
					// stacked 5 pixels apart. The blue set, drawn first, sits one pixel lower as a
					// shadow.
					buf.drawLine(tax2+1,tay2+1,tbx2+1,tay2+20);
					buf.drawLine(tax2+1,tby2-1,tbx2+1,tby2-20);
					buf.drawOval(tax2-5,tay2+21,10,8);
					buf.drawOval(tax2-5,tay2+26,10,8);
					buf.drawOval(tax2-5,tay2+31,10,8);
					buf.drawOval(tax2-5,tay2+36,10,8);
					buf.drawOval(tax2-5,tay2+41,10,8);
					buf.drawOval(tax2-5,tay2+46,10,8);
					buf.drawOval(tax2-5,tay2+51,10,8);
					buf.setColor(Color.white);
					buf.drawLine(tax2,tay2,tbx2,tay2+20);
					buf.drawLine(tax2,tby2,tbx2,tby2-20);
					buf.drawOval(tax2-5,tay2+20,10,8);
					buf.drawOval(tax2-5,tay2+25,10,8);
					buf.drawOval(tax2-5,tay2+30,10,8);
					buf.drawOval(tax2-5,tay2+35,10,8);
					buf.drawOval(tax2-5,tay2+40,10,8);
					buf.drawOval(tax2-5,tay2+45,10,8);
					buf.drawOval(tax2-5,tay2+50,10,8);
				}
		}
		// Antialiasing on buf is turned off again on exit.
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_OFF);
	}

	/**
	 * Draws green arrows above and below the line at state.xpos, using x = x[3] -
	 * xpos/line_length*(x[3]-x[2]). For example, x[2] = 70, x[3] = 360, line_length 1 and xpos 0.5
	 * give 215. Positions outside 0..line_length draw nothing.
	 */
	public void drawRef(Graphics g) {
		if ((state.xpos <= state.line_length) && (state.xpos >= 0)) {
			int tx1 = (int)( x[3] - state.xpos/(state.line_length)*(x[3]-x[2]));
			int ty1 = y[4] - 10;
			int ty2 = y[0] + 10;
			g.setColor(Color.green);
			MaestroG.drawArrow(tx1,ty1,6,g);
			MaestroG.drawArrow(tx1,ty2,5,g);
		}
	}

  /**
   * Draws the position scale 15 pixels below the bottom conductor, from the right edge to an arrow
   * at x[0], with ticks at x[2] and x[3]. x[3] is labelled 0 and x[2] with an italic l, so
   * distance grows leftward from the right-hand terminals.
   */
  private void drawAxis(Graphics g) {
	Graphics2D g2d;
	g2d = (Graphics2D) g;
	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
	int ytmp=y[0]+15;
	g.setColor(Color.black);
	g.drawLine(x[4],ytmp,x[0], ytmp);
	g.drawLine(x[2],ytmp-4,x[2],ytmp+4);
	g.drawLine(x[3],ytmp-4,x[3],ytmp+4);
	MaestroG.drawArrow(x[0],ytmp,8,g);
	g.setFont(TheFonts.bold12);
	// Label offsets use the height of the bold 12 font that was just set.
	FontMetrics fm=g.getFontMetrics();
	g.setColor(Color.white);
	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
	MaestroG.subscripterSerIT("l","","", g, 16, x[2], ytmp+fm.getHeight()+2);
	MaestroG.subscripterSerIT("l","","", g, 16, x[2], ytmp+fm.getHeight()+2);
	g.drawString("0",x[3]-3, ytmp+fm.getHeight()+2);
	g.drawString("0",x[3]-3,  ytmp+fm.getHeight()+2);
	g.setColor(Color.black);
	}

	/**
	 * Writes the readout column starting at x[2]+40: characteristic impedance, relative
	 * permittivity, load impedance, frequency and wavelength, each with its own choice of unit.
	 */
	private void drawStrings(Graphics g) {
	String Ohm,lambda, infinity, epsilon;
	Graphics2D g2d;
	g2d= (Graphics2D) g;
	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
	Font symbolfont= TheFonts.symbol12;
	// fm is taken before any font is set here, so its heights and widths belong to whatever font
	// the context held on entry, and every row below is spaced with it.
	FontMetrics fm=g.getFontMetrics();
	g.setFont(symbolfont);
	lambda = "\u03bb";
	Ohm = "\u03a9";
	infinity = "\u221e";
	epsilon= "\u03b5";
	g.setColor(Color.white);
	g.setFont (TheFonts.sanSerif12);
    // The first row sits three and a half line heights above y[5]-120; with height 300 and a
    // 15-pixel line that is 300-120-45+7 = 142.
    int ylevel=y[5]-120-3*(fm.getHeight())+ fm.getHeight()/2;

	MaestroG.subscripterSanSym2("Z","0"," = "+state.getZ0()," "+Ohm, g, 12, x[2]+40, ylevel);
	MaestroG.subscripterSanSym2("Z","0"," = "+state.getZ0()," "+Ohm, g, 12, x[2]+40, ylevel);
	ylevel=ylevel+25;
	epsilon_r=state.epsilon_r;
	MaestroG.subscripterSymFirst2(epsilon, "r", "",g,14,x[2]+40, ylevel);
	MaestroG.subscripterSymFirst2(epsilon,"r","", g,14,x[2]+40, ylevel);
	g.setFont(labfont);
	MaestroG.subscripter("  ","  "," =  "+ MaestroA.rounder(epsilon_r,4),g,12,x[2]+40, ylevel);
	MaestroG.subscripter("  ","  "," =  "+ MaestroA.rounder(epsilon_r,4),g,12,x[2]+40, ylevel);
	// The load row is measured from the bottom instead, 46 tenths of a line height up: 300-69 =
	// 231 for a 15-pixel line.
	ylevel=y[5]-46*fm.getHeight()/10;
	// A load with zero real part and an imaginary part at or below -2.0E140 is shown as infinity.
	// Exactly zero is shown as 0.0. Any other value uses its toString(0,2) text.
	if (Complex.Real(state.getZL()) == 0.0 &&
				Complex.Imaginary(state.getZL()) <= -2.0E140) {
		MaestroG.subscripter("Z","L"," = ",g,12,x[2]+40,ylevel);
		MaestroG.subscripterSanSym2("","",""+infinity," "+Ohm, g, 12, x[2]+40+30, ylevel);
		MaestroG.subscripter("Z","L"," = ",g,12,x[2]+40,ylevel);
		MaestroG.subscripterSanSym2("","",""+ infinity," "+Ohm,g, 12, x[2]+40+30, ylevel);
	} else {
		if (Complex.Real(state.getZL()) == 0.0 && Complex.Imaginary(state.getZL()) == 0.0) {
			MaestroG.subscripter("Z","L"," = ",g,12,x[2]+40,ylevel);
			MaestroG.subscripterSanSym2("","","0.0"," "+Ohm, g, 12, x[2]+40+30, ylevel);
			MaestroG.subscripter("Z","L"," = ",g,12,x[2]+40,ylevel);
			MaestroG.subscripterSanSym2("","","0.0"," "+Ohm, g, 12, x[2]+40+30, ylevel);
		 } else {
			MaestroG.subscripter("Z","L"," = ",g,12,x[2]+40,ylevel);
			MaestroG.subscripterSanSym2("","",""+state.getZL().toString(0,2)
				," "+Ohm, g, 12, x[2]+40+30, ylevel);
			MaestroG.subscripter("Z","L"," = ",g,12,x[2]+40,ylevel);
			MaestroG.subscripterSanSym2("","",""+state.getZL().toString(0,2)," "+Ohm, g, 12, x[2]+40+30, ylevel);
		}
	}
	g.setColor(Color.white);
	// The frequency row sits 23 pixels below the load row, and the wavelength row 23 below that.
	int x0=x[2]+40+7;
	int y0=ylevel+23;
	frequency = state.frequency;
	double f_normalized;
	// The unit is chosen by decade range and the value divided to match, so 2.5E9 Hz is shown as
	// 2.5 GHz. Values of 1.0E15 and above still use THz, so 5.0E15 is shown as 5000 THz.
	if (frequency < 1.0E3) {
		f_normalized = frequency;
		g.drawString("    =  "+MaestroA.rounder(f_normalized,6)+" Hz",x0,y0);
		g.drawString("    =  "+ MaestroA.rounder(f_normalized,6)+" Hz",x0,y0);
	} else if (frequency < 1.0E6 && frequency >= 1.0E3) {
		f_normalized = frequency/1.0E3;
		g.drawString("    =  "+MaestroA.rounder(f_normalized,6)+" kHz",x0,y0);
		g.drawString("    =  "+ MaestroA.rounder(f_normalized,6)+" kHz",x0,y0);
	} else if (frequency < 1.0E9 && frequency >= 1.0E6) {
		f_normalized = frequency/1.0E6;
		g.drawString("    =  "+MaestroA.rounder(f_normalized,6)+" MHz",x0,y0);
		g.drawString("    =  "+ MaestroA.rounder(f_normalized,6)+" MHz",x0,y0);
	} else if (frequency < 1.0E12 && frequency >= 1.0E9) {
		f_normalized = frequency/1.0E9;
		g.drawString("    =  "+MaestroA.rounder(f_normalized,6)+" GHz",x0,y0);
		g.drawString("    =  "+ MaestroA.rounder(f_normalized,6)+" GHz",x0,y0);
	} else if (frequency < 1.0E15 && frequency >= 1.0E12) {
		f_normalized = frequency/1.0E12;
		g.drawString("   =  "+ MaestroA.rounder(f_normalized,6)+" THz",x0,y0);
		g.drawString("   =  "+ MaestroA.rounder(f_normalized,6)+" THz",x0,y0);
	} else {
		f_normalized = frequency/1.0E12;
		g.drawString("    =  "+ MaestroA.rounder(f_normalized,6)+" THz",x0,y0);
		g.drawString("    =  "+ MaestroA.rounder(f_normalized,6)+" THz",x0,y0);
	}
	MaestroG.subscripterSerIT("f","","", g, 14, x0-2,y0);
	MaestroG.subscripterSerIT("f","","", g, 14, x0-2,y0);
	wavelength = state.wavelength;
	int x1 = x[2]+40+5;
	int y1 = y0 + 23;
	double tempw=0.0;
	MaestroG.subscripterSymFirst2(lambda, "","",g,14,x1,y1);
	MaestroG.subscripterSymFirst2(lambda, "","",g,14,x1,y1);
	g.setFont(labfont);
	// At zero frequency, an infinity sign is drawn in the symbol font, ten spaces of fm to the
	// right, between the equals sign and the m.
	if (state.frequency ==0) {
		MaestroG.subscripter("   ",""," =      m",g,12,x1,y1);
		g.setFont(symbolfont);
		g.drawString("\u221e",x1+fm.stringWidth("          "),y1);
		g.setFont(labfont);
		MaestroG.subscripter("   ",""," =      m",g,12,x1,y1);
		g.setFont(symbolfont);
		g.drawString("\u221e",x1+fm.stringWidth("          "),y1);
		g.setFont(labfont);
	} else if (wavelength >= 1.0E6 && state.frequency > 0.0) {
		tempw = wavelength/1.0E6;
		MaestroG.subSymsup("   ",""," = "+ MaestroA.rounder(tempw,3),"","x 10","3"," km",g,12,x1,y1);
		MaestroG.subSymsup("   ",""," = "+ MaestroA.rounder(tempw,3),"","x 10","3"," km",g,12,x1,y1);
	} else if (wavelength < 1.0E6 && wavelength >= 1.0E3) {
		tempw = wavelength/1.0E3;
		MaestroG.subscripter("   ",""," =  "+ MaestroA.rounder(tempw,4)+" km",g,12,x1,y1);
		MaestroG.subscripter("   ",""," =  "+ MaestroA.rounder(tempw,4)+" km",g,12,x1,y1);
	} else if (wavelength <1.0E3 && wavelength  >= 0.1) {
		MaestroG.subscripter("   ",""," =  "+ MaestroA.rounder(wavelength,4)+" m",g,12,x1,y1);
		MaestroG.subscripter("   ",""," =  "+ MaestroA.rounder(wavelength,4)+" m",g,12,x1,y1);
	} else if (wavelength <0.1 && wavelength >=0.01){
		tempw = wavelength*100.0;
		MaestroG.subscripter("   ",""," =  "+ MaestroA.rounder(tempw,4)+" cm",g,12,x1,y1);
		MaestroG.subscripter("   ",""," =  "+ MaestroA.rounder(tempw,4)+" cm",g,12,x1,y1);
	} else if (wavelength < 100.0 && wavelength >= 0.0001) {
		tempw = wavelength*1000.0;
		MaestroG.subscripter("   ",""," =  "+ MaestroA.rounder(tempw,4)+" mm",g,12,x1,y1);
		MaestroG.subscripter("   ",""," =  "+ MaestroA.rounder(tempw,4)+" mm",g,12,x1,y1);
	} else if ( wavelength < 0.0001 && wavelength >= 0.000001) {
		tempw = wavelength*1.0E6;
		MaestroG.subscripter("   ",""," =  "+ MaestroA.rounder(tempw,4)+" \u00b5 m",g,12,x1,y1);
		MaestroG.subscripter("   ",""," =  "+ MaestroA.rounder(tempw,4)+" \u00b5 m",g,12,x1,y1);
    } else if (wavelength < 0.000001) {
		tempw = wavelength*1.0E9;
		MaestroG.subscripter("   ",""," =  "+ MaestroA.rounder(tempw,4)+" nm",g,12,x1,y1);
		MaestroG.subscripter("   ",""," =  "+ MaestroA.rounder(tempw,4)+" nm",g,12,x1,y1);
	}
  }
	public void mouseClicked(MouseEvent evt) {}
	/**
	 * Entering or leaving sets IsFocusOn and requests a repaint, which goes through update and so
	 * redraws the buffer without clearing the screen first.
	 */
	public void mouseEntered(MouseEvent evt) {IsFocusOn=true;
					repaint();}
	public void mouseExited(MouseEvent evt) {IsFocusOn=false;
					repaint();}
	public void mousePressed(MouseEvent evt) {}
	public void mouseReleased(MouseEvent evt) {}
}
