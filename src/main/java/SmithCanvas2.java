/*
 * Draws a Smith chart on an AWT canvas and plots load and input impedance and admittance points on
 * it. Callers set normalized values through the setZL, setYL, setZin and setYin overloads, which
 * store each value, its inverse and the EMF.computeGamma results; the boolean overloads and set_
 * methods only toggle what is drawn. paint renders through drawSmith into an offscreen image
 * created at the canvas size on first paint and reused until cleanAll drops it. A full pass draws
 * grid, mask, ticks, rings, arcs, SWR marks and points in that order, while OverRide limits it to
 * points, SWR line and arcs over the previous image. A gamma value g lands at pixel (xCenter +
 * Re(g)·Radius1, yCenter − Im(g)·Radius1).
 */
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

class SmithCanvas2 extends Canvas implements MouseListener, MouseMotionListener {

	/**
	 * Fill for the chart disk, used through darker() when colore_dark is set.
	 */
	private final Color bgcolor = new Color(236, 236, 236);

	/**
	 * Colour of the mask outside the chart disk, reset on every full drawSmith pass; draw_arcs
	 * also strokes the arc ring with it.
	 */
	public Color outer;

	private boolean colore_dark;
	/**
	 * Canvas centre, refreshed only by a full drawSmith pass.
	 */
	private int xCenter;
	private int yCenter;
	/**
	 * Chart edge radius in pixels, 85% of half the width; a gamma magnitude of 1 maps to this many
	 * pixels.
	 */
	private int Radius1;
	private int Diam1;
	/**
	 * Outer ring radius, 95% of half the width; tick marks end just inside it and the SWR lines
	 * reach it.
	 */
	private int Radius2;
	private int Diam2;
	/**
	 * Always equal to Radius1; base for tick lengths and the arc ring diameter.
	 */
	private int Radius3;
	private int width;
	private int height;

	/**
	 * Read directly by drawSmith; set_impedance and set_admittance keep the two chart flags
	 * opposite.
	 */
	public boolean draw_impedance_chart;
	public boolean draw_admittance_chart;
	public boolean draw_swr_circle;
	public boolean draw_swr_line;

	private boolean draw_arcs;
	private boolean draw_vline;

	private boolean draw_ZL;
	private boolean draw_YL;
	private boolean draw_Zin;
	private boolean draw_Yin;

	private Complex Zin;
	private Complex Yin;

	private Complex ZL;
	private Complex YL;

	/**
	 * Results of EMF.computeGamma for each quantity, used for dots, SWR lines and arcs; the
	 * setters keep them in step with the Complex values above.
	 */
	private Complex GammaZin;
	private Complex GammaYin;
	private Complex GammaZL;
	private Complex GammaYL;

	/**
	 * Distance along the line; draw_arcs sweeps 720 degrees per unit of it, and any nonzero value
	 * switches the Zin and Yin SWR lines to their second colour.
	 */
	private double xpos;

	// char impedance
	private double Z0;

	/* cursor support */

	private Complex GammaProbe;
	/**
	 * Filled by cricket_1 from the pixel position; both start as default Complex objects.
	 */
	private Complex ZProbe;

	/**
	 * Last cross position, used to repaint the patch it covered before a new cross is drawn.
	 */
	private int xProbe;
	private int yProbe;

	// cursors icons
	private static final Cursor cursorA = new Cursor(Cursor.DEFAULT_CURSOR);
	private static final Cursor cursorB = new Cursor(Cursor.CROSSHAIR_CURSOR);

	// mode - arc direction
	private int mode;

	/**
	 * Offscreen image sized to the canvas at first paint; cleanAll sets it to null so the next
	 * paint rebuilds it.
	 */
	private Image im;
	private Graphics buf; // we use two buffers, as it is much more efficient
	
	// while this var is true only the points, the swr line and the arcs
	// are drawn (edit mode)
	public boolean OverRide = false;

	/**
	 * Starts with the impedance grid, SWR circle and line, all four points and the arcs shown, and
	 * a load of 2+j1.6 used for both ZL and Zin, so every gamma field is set before the first
	 * paint.
	 */
	public SmithCanvas2() {

		setBackground(Color.white);

		draw_impedance_chart = true;
		draw_admittance_chart = false;
		draw_swr_circle = true;
		draw_swr_line = true;

		draw_ZL = true;
		draw_YL = true;
		draw_Zin = true;
		draw_Yin = true;
		draw_arcs = true;
		draw_vline = true;

		mode = 1;

		xpos = 0.0;
		Z0 = 1.0;

		ZL = new Complex(2, 1.6);
		YL = EMF.Inv(ZL);
		GammaZL = EMF.computeGamma(ZL);
		GammaYL = EMF.computeGamma(YL);

		Zin = new Complex(2, 1.6);
		GammaZin = EMF.computeGamma(Zin);
		Yin = EMF.Inv(Zin);
		GammaYin = EMF.computeGamma(Yin);

		ZProbe = new Complex();
		GammaProbe = new Complex();

		xProbe = 0;
		yProbe = 0;

		colore_dark = false;

		addMouseListener(this);
		addMouseMotionListener(this);
	}

	@Override
	public void paint(Graphics g) {
		// The image size is fixed when it is created, so after a resize the old size stays until
		// cleanAll is called.
		if (im == null) {
			im = createImage(getSize().width, getSize().height);
			buf = im.getGraphics();
			drawSmith(buf);
		} else
			drawSmith(buf);
		// Copies the buffer to the screen, limited to g's clip when the caller set one, as
		// cricket_1 does.
		g.drawImage(im, 0, 0, null);
	}

	/*
	 * Redraws the whole area through paint, without clearing the background
	 * first.
	 */
	@Override
	public void update(Graphics g) {
		paint(g);
	}

	public void drawSmith(Graphics g) {
		
		final Graphics2D g2d = (Graphics2D) g;
		
		// anti aliasing
		g2d.setRenderingHint (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		// if in edit mode does not draw many graphics
		if (OverRide) {
			// Uses the geometry from the last full pass, so a pass with OverRide false must come
			// first or every centre and radius is zero; nothing is erased, so earlier dots stay in
			// the buffer.
			drawPoints(g);
			if (draw_swr_line)
				draw_swr_line(g);

			if (draw_arcs)
				draw_arcs(g);
			return;
		}


		// Matches the length of both value lists below.
		int Ncurves = 16;

		double rl[] = { 0.2, 0.4, 0.6, 0.8, 1.0, 1.2, 1.4, 1.6, 1.8, 2.0, 3.0, 4.0, 5.0, 10.0, 20.0, 50.0 };
		double xl[] = { 0.2, 0.4, 0.6, 0.8, 1.0, 1.2, 1.4, 1.6, 1.8, 2.0, 3.0, 4.0, 5.0, 10.0, 20.0, 50.0 };

		// Recomputed on every full pass; all radii come from the width alone, so a tall canvas
		// leaves space above and below the chart.
		width = getSize().width;
		height = getSize().height;
		xCenter = width / 2;
		yCenter = height / 2;
		// Example: width 400 gives xCenter 200, Radius1 200·85/100 = 170 and Radius2 190.
		Radius1 = (width / 2) * 85 / 100;
		Radius2 = (width / 2) * 95 / 100;
		Radius3 = Radius1;
		// diameter - radius * 2
		Diam1 = Radius1 * 2;
		Diam2 = Radius2 * 2;

		// draw bigs chart boundaries

		// background
		if (colore_dark)
			g.setColor(bgcolor.darker());
		else
			g.setColor(bgcolor);
		// Filling the disk is the only clearing this pass does inside the chart; the stencil below
		// covers everything outside it.
		fillCircle(g, xCenter, yCenter, Radius1);

		// draw central axes
		g.setColor(Color.lightGray);
		g.drawLine(xCenter - Radius1, yCenter, xCenter + Radius1, yCenter);

		if (draw_vline)
			g.drawLine(xCenter, yCenter - Radius1, xCenter, yCenter + Radius1);

		Color plotchart = Color.lightGray;

		// draw chart
		if (draw_impedance_chart) {
			// Grid circles extend past the chart edge, and the stencil drawn afterwards hides
			// those parts, so this loop must come before drawStencil.
			for (int i = 0; i < Ncurves; i++) {
				draw_resistance(rl[i], g, plotchart);
				draw_reactance(xl[i], g, plotchart);
			}
		}

		if (draw_admittance_chart) {
			for (int i = 0; i < Ncurves; i++) {
				draw_conductance(rl[i], g, plotchart);
				draw_susceptance(xl[i], g, plotchart);
			}
		}

		if (colore_dark)
			outer = new Color(236, 236, 236);
		else
			outer = Color.lightGray;

		// Paints the whole canvas except the chart disk in outer; anything drawn after this stays
		// visible outside the chart.
		drawStencil(g, width, height, Radius1, xCenter, yCenter, outer);

		g.setColor(Color.black);
		g.drawRect(0, 0, width - 1, height - 1);

		draw_tick_marks(g);

		// draw outer circle
		g.setColor(Color.black);
		drawCircle(g, xCenter, yCenter, Radius1);

		// draw ring
		drawCircle(g, xCenter, yCenter, Radius2);

		// draw resistor for R=1 in circle

		Color r_one_color;
		if (colore_dark)
			r_one_color = Color.white;
		else
			r_one_color = Color.gray;

		// Redraws the unit circle over the light grid in a stronger colour; when the impedance
		// grid is off the conductance form is drawn, even if the admittance grid is off as well.
		if (draw_impedance_chart)
			draw_resistance(1.0, g, r_one_color);
		else
			draw_conductance(1.0, g, r_one_color);

		// draw center point

		g.setColor(Color.blue);
		// Marks gamma 0 with a circle 4% of Radius1, 6 pixels when Radius1 is 170.
		drawCircle(g, xCenter, yCenter, (int) (Radius1 * .04));

		if (draw_arcs)
			draw_arcs(g);

		// draw swr circle
		if (draw_swr_circle)
			draw_swr_circle(g);

		// draw swr lines
		if (draw_swr_line)
			draw_swr_line(g);

		// plot points

		drawPoints(g);

	}

	public void cleanAll() {
		im = null;
	}

	/**
	 * Builds the canvas rectangle minus the chart disk as an Area and fills it, leaving only the
	 * disk untouched.
	 */
	private void drawStencil(Graphics g, int width, int height, int radius, int xcenter,
			int ycenter, Color stencilcolor) {
		
		// porter duff rule
		final int rule = AlphaComposite.SRC_OVER;
		
		// alpha channel 1 = opaque, 0 = transparent
		final float alpha = 1f;
		
		final Graphics2D g2d = (Graphics2D) g;
		
		g2d.setPaint(stencilcolor);

		 // anti aliasing
		g2d.setRenderingHint (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		// composite the new color with the existing canvas color
		g2d.setComposite(AlphaComposite.getInstance(rule, alpha));
		
		// get the full rectangle of the canvas
		final Rectangle2D newrect = new Rectangle2D.Double (0, 0, width, height);
		final Area a1 = new Area (newrect);
		
		// define the stencil (or mask)
		final Ellipse2D newellipse = new Ellipse2D.Double(xcenter - radius, ycenter - radius, radius * 2, radius * 2);
		final Area a2 = new Area(newellipse);
				
		final Area a3 = new Area();
		a3.add(a1);
		// Subtracting the disk leaves a frame with a round hole, so the fill never reaches the
		// chart interior.
		a3.subtract(a2);
		g2d.fill(a3);

		
		
	}
	
	private void drawCircle(Graphics g, int xCenter, int yCenter, int Radius) {
		g.drawOval(xCenter - Radius, yCenter - Radius, 2 * Radius, 2 * Radius);
	}

	private void fillCircle(Graphics g, int xCenter, int yCenter, int Radius) {
		g.fillOval(xCenter - Radius, yCenter - Radius, 2 * Radius, 2 * Radius);
	}

	/**
	 * Constant-resistance circle: centre rl/(1+rl), radius 1/(1+rl), both scaled by Radius1. For
	 * rl 1 and Radius1 170 the centre is 85 pixels right of xCenter with radius 85, so the circle
	 * runs from the chart centre to its right edge.
	 */
	private void draw_resistance(double rl, Graphics g, Color color) {

		double xcen = rl / (1 + rl);
		double ycen = 0.0;
		double raio = 1 / (1 + rl);

		g.setColor(color);

		drawCircle(g, xCenter + (int) (xcen * Radius1), (yCenter + (int) (ycen * Radius1)),
				(int) (raio * Radius1));
	}

	/**
	 * Mirror of the resistance circle across the vertical axis, centred at -rl/(1+rl).
	 */
	private void draw_conductance(double rl, Graphics g, Color color) {
		double xcen = -rl / (1 + rl);
		double ycen = 0.0;
		double raio = 1 / (1 + rl);
		g.setColor(color);
		drawCircle(g, xCenter + (int) (xcen * Radius1), (yCenter + (int) (ycen * Radius1)),
				(int) (raio * Radius1));
	}

	/**
	 * Draws circles for +xl and -xl, centred on the right edge at vertical offsets ±1/xl with
	 * radius 1/xl; the stencil hides the parts outside the chart. For xl 1 each circle passes
	 * through the right edge point and the top or bottom of the chart.
	 */
	private void draw_reactance(double xl, Graphics g, Color color) {

		double xcen = 1;
		double ycen = 1 / xl;
		double raio = 1 / xl;

		g.setColor(color);

		drawCircle(g, xCenter + (int) (xcen * Radius1), (yCenter + (int) (ycen * Radius1)),
				(int) (raio * Radius1));

		ycen = -1 / xl;
		drawCircle(g, xCenter + (int) (xcen * Radius1), (yCenter + (int) (ycen * Radius1)),
				(int) (raio * Radius1));

	}

	/**
	 * Same circles as draw_reactance, mirrored to centre on the left edge.
	 */
	private void draw_susceptance(double xl, Graphics g, Color color) {

		// xl - reactance

		double xcen = -1;
		double ycen = (1 / xl);
		double raio = 1 / xl;

		g.setColor(color);

		drawCircle(g, xCenter + (int) (xcen * Radius1), (yCenter + (int) (ycen * Radius1)),
				(int) (raio * Radius1));

		ycen = -1 / xl;
		drawCircle(g, xCenter + (int) (xcen * Radius1), (yCenter + (int) (ycen * Radius1)),
				(int) (raio * Radius1));

	}

	/**
	 * Draws one radial tick per degree, 360 in all, each ending at 98% of Radius2; more important
	 * ticks start farther in.
	 */
	private void draw_tick_marks(Graphics g) {
		int Nmarks = 360;
		double beta = 2 * Math.PI;
		int tmpx1, tmpx2, tmpy1, tmpy2;

		// With Radius1 170 and Radius2 190, ticks start at 176 for every 10th, 180 for every 5th
		// and 184 otherwise, and all end at 186.
		int r4 = (int) (Radius3 + (Radius2 - Radius3) * 0.3);
		int r3 = (int) (Radius3 + (Radius2 - Radius3) * 0.5);
		int r1 = (int) (Radius3 + (Radius2 - Radius3) * 0.7);

		int r2 = (int) (Radius2 * 0.98);

		for (int i = 0; i < Nmarks; i++) {

			g.setColor(Color.gray);

			tmpx1 = (int) (xCenter + r1 * Math.cos(beta * i / Nmarks));
			tmpy1 = (int) (yCenter + r1 * Math.sin(beta * i / Nmarks));
			
			
			// each fifth tick is longer
			if (i % 5 == 0)
				{
				tmpx1 = (int) (xCenter + r3 * Math.cos(beta * i / Nmarks));
				tmpy1 = (int) (yCenter + r3 * Math.sin(beta * i / Nmarks));
				}
			
			// each 10th tick is even longer
			if (i % 10 == 0)
				{
				// Every multiple of 10 is also a multiple of 5, so this overrides the start set
				// just above.
				tmpx1 = (int) (xCenter + r4 * Math.cos(beta * i / Nmarks));
				tmpy1 = (int) (yCenter + r4 * Math.sin(beta * i / Nmarks));
				}

			tmpx2 = (int) (xCenter + r2 * Math.cos(beta * i / Nmarks));
			tmpy2 = (int) (yCenter + r2 * Math.sin(beta * i / Nmarks));

			// overlaps with the text
			if (i == 270) {
				// At 270 degrees the tick points straight up on screen; both ends share tmpx1 so
				// it is drawn exactly vertical, one pixel right of the computed start.
				tmpx1++;
				tmpx2 = tmpx1;
			}

			g.drawLine(tmpx1, tmpy1, tmpx2, tmpy2);
		}
	}


	// electrical length arcs (red and green); mode shifts the start angle by 180
	public void draw_arcs(Graphics g) {

		// reduce travel length values over 0.5
		double txpos = xpos;
		// Folds the distance into at most 0.5: 1.2 becomes 0.2, and 1.0 becomes 0.5.
		while (txpos > 0.5)
			txpos -= 0.5;

		// Diameter of the arc ring, 2.03 times Radius3, so with Radius3 170 the arcs sit about 2.5
		// pixels outside the chart edge.
		double raio = Radius3 * 2.03;

		double beginAngle = 0;

		// GammaZL.Arg2(1) is handed to Arc2D, which reads it as degrees; mode 1 adds 180 to start
		// from the opposite side.
		if (mode == 1)
			beginAngle = GammaZL.Arg2(1) + 180;
		else
			beginAngle = GammaZL.Arg2(1);

		// Each 0.5 of xpos sweeps a full turn, and the negative extent makes Arc2D draw clockwise;
		// xpos 0.1 gives -72 degrees.
		double Angle = -xpos * 720;

		while (Math.abs(beginAngle) > 360)
			beginAngle += 360;

		// Removes whole turns toward zero: xpos 0.6 gives -432, reduced to -72.
		while (Math.abs(Angle) > 360)
			Angle -= Math.signum(Angle) * 360;

		double beginAngle2;

		// The green arc starts where the red sweep ends.
		if (mode == 1)
			beginAngle2 = GammaZL.Arg2(1) + Angle + 180;
		else
			beginAngle2 = GammaZL.Arg2(1) + Angle;

		// The rest of the half-wave turn: with xpos 0.1, -(0.5 - 0.1)·720 is -288, so red -72 and
		// green -288 together close the circle.
		double Angle2 = -(0.5 - txpos) * 720;

		if (Math.abs(beginAngle2) > 360)
			beginAngle2 += 360;

		if (Math.abs(Angle2) > 360)
			Angle2 += 360;

		// A thicker full circle in the mask colour first covers arcs left from the previous pass,
		// which OverRide mode would otherwise keep since it does not redraw the mask.
		drawArcThick(g, xCenter - (raio / 2), yCenter - (raio / 2), raio + 1, beginAngle, 360, 4,
				outer);
		drawArcThick(g, xCenter - (raio / 2), yCenter - (raio / 2), raio + 1, beginAngle2, Angle2,
				3, Color.green);
		drawArcThick(g, xCenter - (raio / 2), yCenter - (raio / 2), raio + 1, beginAngle, Angle, 3,
				Color.red);

	}

	public synchronized void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * The sixth argument goes to Arc2D as the extent, not an end angle; the stroke is reset to
	 * width 1 afterwards so later lines stay thin, while the paint colour stays set.
	 */
	private void drawArcThick(Graphics g, double xCenter, double yCenter, double Radius,
			double startangle, double endangle, int thick, Color color) {
		
		final Graphics2D g2d = (Graphics2D) g;
		g2d.setPaint(color);
		
		// set thickness
		g2d.setStroke(new BasicStroke (thick));
		
		// anti aliasing
		g2d.setRenderingHint (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// Arc2D takes the top-left corner and size of the bounding box, so the xCenter and yCenter
		// parameters here are corner coordinates.
		final Arc2D.Double arc_one = new Arc2D.Double (xCenter, yCenter, Radius, Radius, startangle, endangle, Arc2D.OPEN);
		g2d.draw(arc_one);
		
		// set normal border
		g2d.setStroke(new BasicStroke (1));
	}

	/**
	 * Plots each enabled quantity as a 4-pixel filled dot with a black outline: red ZL, yellow YL,
	 * green Zin, light blue Yin. On the admittance grid each pair swaps gamma, so ZL sits at
	 * GammaYL and YL at GammaZL; y is negated because screen y grows downward.
	 */
	public void drawPoints(Graphics g) {

		int radius = 4;

		if (draw_ZL) {
			if (draw_impedance_chart) {
				// Example: GammaZL 0.5+j0.3 with Radius1 170 lands 85 pixels right of and 51
				// pixels above the centre.
				int tmpx = xCenter + (int) (GammaZL.Real() * Radius1);
				int tmpy = yCenter + (int) (-GammaZL.Imaginary() * Radius1);
				g.setColor(Color.red);
				fillCircle(g, tmpx, tmpy, radius);
				g.setColor(Color.black);
				drawCircle(g, tmpx, tmpy, radius);

			}
			if (draw_admittance_chart) {
				int tmpx = xCenter + (int) (GammaYL.Real() * Radius1);
				int tmpy = yCenter + (int) (-GammaYL.Imaginary() * Radius1);
				g.setColor(Color.red);
				fillCircle(g, tmpx, tmpy, radius);
				g.setColor(Color.black);
				drawCircle(g, tmpx, tmpy, radius);
			}
		}

		if (draw_YL) {

			if (draw_impedance_chart) {
				int tmpx = xCenter + (int) (GammaYL.Real() * Radius1);
				int tmpy = yCenter + (int) (-GammaYL.Imaginary() * Radius1);
				g.setColor(Color.yellow);
				fillCircle(g, tmpx, tmpy, radius);
				g.setColor(Color.black);
				drawCircle(g, tmpx, tmpy, radius);
			}
			if (draw_admittance_chart) {
				int tmpx = xCenter + (int) (GammaZL.Real() * Radius1);
				int tmpy = yCenter + (int) (-GammaZL.Imaginary() * Radius1);
				g.setColor(Color.yellow);
				fillCircle(g, tmpx, tmpy, radius);
				g.setColor(Color.black);
				drawCircle(g, tmpx, tmpy, radius);
			}
		}

		if (draw_Zin) {
			if (draw_impedance_chart) {
				int tmpx = xCenter + (int) (GammaZin.Real() * Radius1);
				int tmpy = yCenter + (int) (-GammaZin.Imaginary() * Radius1);
				g.setColor(Color.green);
				fillCircle(g, tmpx, tmpy, radius);
				g.setColor(Color.black);
				drawCircle(g, tmpx, tmpy, radius);
			}
			if (draw_admittance_chart) {
				int tmpx = xCenter + (int) (GammaYin.Real() * Radius1);
				int tmpy = yCenter + (int) (-GammaYin.Imaginary() * Radius1);
				g.setColor(Color.green);
				fillCircle(g, tmpx, tmpy, radius);
				g.setColor(Color.black);
				drawCircle(g, tmpx, tmpy, radius);
			}
		}

		if (draw_Yin) {
			if (draw_impedance_chart) {
				int tmpx = xCenter + (int) (GammaYin.Real() * Radius1);
				int tmpy = yCenter + (int) (-GammaYin.Imaginary() * Radius1);

				// light blue
				g.setColor(new Color(0, 150, 255));
				fillCircle(g, tmpx, tmpy, radius);
				g.setColor(Color.black);
				drawCircle(g, tmpx, tmpy, radius);
			}
			if (draw_admittance_chart) {
				int tmpx = xCenter + (int) (GammaZin.Real() * Radius1);
				int tmpy = yCenter + (int) (-GammaZin.Imaginary() * Radius1);

				// light blue
				g.setColor(new Color(0, 150, 255));
				fillCircle(g, tmpx, tmpy, radius);
				g.setColor(Color.black);
				drawCircle(g, tmpx, tmpy, radius);

			}
		}
	}

	/**
	 * Radius is GammaZL.Magnitude() times Radius1, so the circle follows ZL whichever grid is
	 * shown; magenta normally, cyan in dark mode.
	 */
	private void draw_swr_circle(Graphics g) {
		if(colore_dark)
			g.setColor(Color.cyan);
		else 
			g.setColor(Color.magenta);
		drawCircle(g, xCenter, yCenter, (int) (Radius1 * GammaZL.Magnitude()));
	}

	/**
	 * For each enabled point, draws a dark red segment from the centre to just inside the dot and
	 * a brighter segment from just outside it to the outer ring at the same angle, with the
	 * admittance grid again using the swapped gamma.
	 */
	private void draw_swr_line(Graphics g) {

		if (draw_ZL) {
			if (draw_impedance_chart) {
				double theta = (-GammaZL.Arg2());
				g.setColor(new Color(204, 50, 50)); // dark red
				// Scaling by Radius1+8 and Radius1-8 leaves a gap of 8·|gamma| pixels on each side
				// of the dot; theta is negated for screen y.
				int xcor = (int) (GammaZL.Real() * (Radius1 + 8)) + xCenter;
				int ycor = (int) (-GammaZL.Imaginary() * (Radius1 + 8)) + yCenter;
				// Y coor might simply be: yCenter, if zL is on real axis

				int xcor3 = (int) (GammaZL.Real() * (Radius1 - 8)) + xCenter;
				int ycor3 = (int) (-GammaZL.Imaginary() * (Radius1 - 8)) + yCenter;
				g.drawLine(xCenter, yCenter, xcor3, ycor3);
				// The outer end uses cos and sin of theta on Radius2, so it reaches the ring
				// whatever the magnitude.
				int xxcor = (int) (Math.cos(theta) * Radius2) + xCenter;
				int yycor = (int) (Math.sin(theta) * Radius2) + yCenter;
				// light red for z
				g.setColor(Color.red);
				g.drawLine(xcor, ycor, xxcor, yycor);
			}
			if (draw_admittance_chart) {
				double theta = (-GammaYL.Arg2());
				g.setColor(new Color(204, 50, 50)); // dark red
				int xcor = (int) (GammaYL.Real() * (Radius1 + 8)) + xCenter;
				int ycor = (int) (-GammaYL.Imaginary() * (Radius1 + 8)) + yCenter;
				// Y coor might simply be: yCenter, if zL is on real axis

				int xcor3 = (int) (GammaYL.Real() * (Radius1 - 8)) + xCenter;
				int ycor3 = (int) (-GammaYL.Imaginary() * (Radius1 - 8)) + yCenter;
				g.drawLine(xCenter, yCenter, xcor3, ycor3);
				int xxcor = (int) (Math.cos(theta) * Radius2) + xCenter;
				int yycor = (int) (Math.sin(theta) * Radius2) + yCenter;
				// light red for z
				g.setColor(Color.red);
				g.drawLine(xcor, ycor, xxcor, yycor);

			}
		}

		if (draw_YL) {
			if (draw_impedance_chart) {
				double theta = (-GammaYL.Arg2());
				g.setColor(new Color(204, 50, 50)); // dark red
				int xcor = (int) (GammaYL.Real() * (Radius1 + 8)) + xCenter;
				int ycor = (int) (-GammaYL.Imaginary() * (Radius1 + 8)) + yCenter;
				// Y coor might simply be: yCenter, if zL is on real axis

				int xcor3 = (int) (GammaYL.Real() * (Radius1 - 8)) + xCenter;
				int ycor3 = (int) (-GammaYL.Imaginary() * (Radius1 - 8)) + yCenter;
				g.drawLine(xCenter, yCenter, xcor3, ycor3);

				int xxcor = (int) (Math.cos(theta) * Radius2) + xCenter;
				int yycor = (int) (Math.sin(theta) * Radius2) + yCenter;
				g.setColor(Color.yellow);
				g.drawLine(xcor, ycor, xxcor, yycor);

			}

			if (draw_admittance_chart) {

				double theta = (-GammaZL.Arg2());
				g.setColor(new Color(204, 50, 50)); // dark red
				int xcor = (int) (GammaZL.Real() * (Radius1 + 8)) + xCenter;
				int ycor = (int) (-GammaZL.Imaginary() * (Radius1 + 8)) + yCenter;
				// Y coor might simply be: yCenter, if zL is on real axis

				int xcor3 = (int) (GammaZL.Real() * (Radius1 - 8)) + xCenter;
				int ycor3 = (int) (-GammaZL.Imaginary() * (Radius1 - 8)) + yCenter;
				g.drawLine(xCenter, yCenter, xcor3, ycor3);
				int xxcor = (int) (Math.cos(theta) * Radius2) + xCenter;
				int yycor = (int) (Math.sin(theta) * Radius2) + yCenter;
				g.setColor(Color.yellow);
				g.drawLine(xcor, ycor, xxcor, yycor);
			}

		}

		if (draw_Zin) {

			if (draw_impedance_chart) {

				double theta = (-GammaZin.Arg2());

				g.setColor(new Color(204, 50, 50)); // dark red
				int xcor = (int) (GammaZin.Real() * (Radius1 + 8)) + xCenter;
				int ycor = (int) (-GammaZin.Imaginary() * (Radius1 + 8)) + yCenter;
				// Y coor might simply be: yCenter, if zL is on real axis

				int xcor3 = (int) (GammaZin.Real() * (Radius1 - 8)) + xCenter;
				int ycor3 = (int) (-GammaZin.Imaginary() * (Radius1 - 8)) + yCenter;
				g.drawLine(xCenter, yCenter, xcor3, ycor3);
				int xxcor = (int) (Math.cos(theta) * Radius2) + xCenter;
				int yycor = (int) (Math.sin(theta) * Radius2) + yCenter;

				// Red only while xpos is exactly 0, green for any other distance, matching the red
				// and green arc colours.
				if (xpos == 0)
					g.setColor(Color.red);
				else
					g.setColor(Color.green);

				g.drawLine(xcor, ycor, xxcor, yycor);

			}
			if (draw_admittance_chart) {

				double theta = (-GammaYin.Arg2());

				g.setColor(new Color(204, 50, 50)); // dark red
				int xcor = (int) (GammaYin.Real() * (Radius1 + 8)) + xCenter;
				int ycor = (int) (-GammaYin.Imaginary() * (Radius1 + 8)) + yCenter;
				// Y coor might simply be: yCenter, if zL is on real axis

				int xcor3 = (int) (GammaYin.Real() * (Radius1 - 8)) + xCenter;
				int ycor3 = (int) (-GammaYin.Imaginary() * (Radius1 - 8)) + yCenter;
				g.drawLine(xCenter, yCenter, xcor3, ycor3);
				int xxcor = (int) (Math.cos(theta) * Radius2) + xCenter;
				int yycor = (int) (Math.sin(theta) * Radius2) + yCenter;

				if (xpos == 0)
					g.setColor(Color.red);
				else
					g.setColor(Color.green);

				g.drawLine(xcor, ycor, xxcor, yycor);
			}

		}

		if (draw_Yin) {

			if (draw_impedance_chart) {

				double theta = (-GammaYin.Arg2());

				g.setColor(new Color(204, 50, 50)); // dark red
				int xcor = (int) (GammaYin.Real() * (Radius1 + 8)) + xCenter;
				int ycor = (int) (-GammaYin.Imaginary() * (Radius1 + 8)) + yCenter;
				// Y coor might simply be: yCenter, if zL is on real axis

				int xcor3 = (int) (GammaYin.Real() * (Radius1 - 8)) + xCenter;
				int ycor3 = (int) (-GammaYin.Imaginary() * (Radius1 - 8)) + yCenter;
				g.drawLine(xCenter, yCenter, xcor3, ycor3);
				int xxcor = (int) (Math.cos(theta) * Radius2) + xCenter;
				int yycor = (int) (Math.sin(theta) * Radius2) + yCenter;

				// Yellow only at zero distance, blue otherwise.
				if (xpos == 0)
					g.setColor(Color.yellow);
				else
					g.setColor(Color.blue);

				g.drawLine(xcor, ycor, xxcor, yycor);
			}

			if (draw_admittance_chart) {

				double theta = (-GammaZin.Arg2());

				g.setColor(new Color(204, 50, 50)); // dark red
				int xcor = (int) (GammaZin.Real() * (Radius1 + 8)) + xCenter;
				int ycor = (int) (-GammaZin.Imaginary() * (Radius1 + 8)) + yCenter;
				// Y coor might simply be: yCenter, if zL is on real axis

				int xcor3 = (int) (GammaZin.Real() * (Radius1 - 8)) + xCenter;
				int ycor3 = (int) (-GammaZin.Imaginary() * (Radius1 - 8)) + yCenter;
				g.drawLine(xCenter, yCenter, xcor3, ycor3);
				int xxcor = (int) (Math.cos(theta) * Radius2) + xCenter;
				int yycor = (int) (Math.sin(theta) * Radius2) + yCenter;

				if (xpos == 0)
					g.setColor(Color.yellow);
				else
					g.setColor(Color.blue);

				g.drawLine(xcor, ycor, xxcor, yycor);
			}

		}

	}

	// very important! is where we set new values - and finally impedance and
	// gamma are recalculated for this new load

	public final synchronized void setZin(Complex m_zin) {
		// Expects an already normalized impedance and refreshes the other three input fields from
		// it.
		Zin = m_zin;
		GammaZin = EMF.computeGamma(m_zin);
		Yin = EMF.Inv(m_zin);
		GammaYin = EMF.computeGamma(Yin);
	}

	public final synchronized void setZin(Complex m_Zin, double m_Z0) {
		// Normalizes by Z0 first: 100+j50 ohms with Z0 50 becomes 2+j1.
		setZin(Complex.Divide(m_Zin, m_Z0));
	}

	public final synchronized void setZin(Complex m_Zin, Complex m_Z0) {
		setZin(Complex.Divide(m_Zin, m_Z0));
	}

	public final synchronized void setYin(Complex m_Yin) {
		// Stores the admittance and derives Zin as its inverse, so all four input fields stay
		// consistent.
		Yin = m_Yin;
		Zin = EMF.Inv(m_Yin);
		GammaZin = EMF.computeGamma(Zin);
		GammaYin = EMF.computeGamma(m_Yin);
	}

	public final synchronized void setYin(Complex m_Yin, double m_Z0) {
		// Admittance is normalized by multiplying by Z0: 0.02+j0 with Z0 50 gives 1.
		setYin(Complex.Multiply(m_Yin, m_Z0));
	}

	public final synchronized void setYin(Complex m_Yin, Complex m_Z0) {
		setYin(Complex.Multiply(m_Yin, m_Z0));
	}

	// gamma L

	public final synchronized void setZL(Complex m_ZL) {

		// All four load fields are replaced together under the lock, so a setter never leaves ZL
		// and its gamma values out of step.
		ZL = m_ZL;

		// get gamma
		GammaZL = EMF.computeGamma(ZL);

		// get admittance
		YL = EMF.Inv(ZL);

		GammaYL = EMF.computeGamma(YL);
	}

	public final synchronized void setZL(Complex m_ZL, double m_Z0) {
		setZL(Complex.Divide(m_ZL, m_Z0));
	}

	public final synchronized void setZL(Complex m_ZL, Complex m_Z0) {
		setZL(Complex.Divide(m_ZL, m_Z0));
	}

	public final synchronized void setYL(Complex m_YL) {

		YL = m_YL;
		// GammaZL comes from the admittance through the two-argument computeGamma, not from ZL,
		// which is only set on the next line.
		GammaZL = EMF.computeGamma(YL, false); // inverted
		ZL = EMF.Inv(m_YL);
		GammaYL = EMF.computeGamma(YL);
	}

	public final synchronized void setYL(Complex m_YL, double m_Z0) {
		setYL(Complex.Multiply(m_YL, m_Z0));
	}

	public final synchronized void setYL(Complex m_YL, Complex m_Z0) {
		setYL(Complex.Multiply(m_YL, m_Z0));
	}

	public synchronized void set_swr_circle(boolean arg) {
		draw_swr_circle = arg;
	}

	public synchronized void set_swr_line(boolean arg) {
		draw_swr_line = arg;
	}

	public synchronized void set_arcs(boolean arg) {
		draw_arcs = arg;
	}

	/**
	 * Selecting one grid always clears the other.
	 */
	public synchronized void set_impedance(boolean arg) {
		draw_impedance_chart = arg;
		draw_admittance_chart = !arg;
	}

	public synchronized void set_admittance(boolean arg) {
		draw_admittance_chart = arg;
		draw_impedance_chart = !arg;
	}

	/**
	 * This boolean overload only shows or hides the ZL dot and line; the load value is unchanged.
	 */
	public synchronized void setZL(boolean m_draw_ZL) {
		draw_ZL = m_draw_ZL;
	}

	public synchronized void setYL(boolean m_draw_YL) {
		draw_YL = m_draw_YL;
	}

	public synchronized void setZin(boolean m_draw_Zin) {
		draw_Zin = m_draw_Zin;
	}

	public synchronized void setYin(boolean m_draw_Yin) {
		draw_Yin = m_draw_Yin;
	}
	
	public synchronized void setxpos(double m_xpos) {
		// Only stores the distance; no impedance is recomputed from it.
		xpos = m_xpos;
	}

	/**
	 * Turns a mouse position inside the chart into a probe: erases the old cross, draws a new one,
	 * and converts the offset from the centre into gamma and, through EMF.computeZ, an impedance.
	 */
	private void cricket_1(MouseEvent evt) {

		int x = evt.getX();
		int y = evt.getY();

		// Positions with tx1²+ty1² above Radius1² lie outside the chart and are ignored.
		int tx1 = x - xCenter;
		int ty1 = y - yCenter;

		// avoid out of bound

		if ((tx1 * tx1) + (ty1 * ty1) <= (Radius1 * Radius1)) {

			// to avoid flickering we create new graphics object
			// and only repaint the diference from the last one
			Graphics g = getGraphics();
			// Painting through this clip copies only the buffer patch under the old cross, wiping
			// it without a full-canvas redraw.
			g.clipRect(xProbe - 10, yProbe - 10, 20, 20);
			paint(g);
			// The clip is widened back to the whole canvas before the new cross is drawn.
			g.setClip(0, 0, getSize().width, getSize().height);

			SmithCanvas.plot_red_cross(g, x, y);
			g.dispose();

			xProbe = x;
			yProbe = y;

			// Pixel offset divided by Radius1, with y negated: 85 pixels right and 85 above the
			// centre at Radius1 170 gives 0.5+j0.5.
			GammaProbe = new Complex(1.0 * tx1 / Radius1, -1.0 * ty1 / Radius1);
			ZProbe = EMF.computeZ(GammaProbe);
		}

	}

	@Override
	public void mouseDragged(MouseEvent evt) {
	}

	@Override
	public void mouseMoved(MouseEvent evt) {
	}

	@Override
	public void mouseClicked(MouseEvent evt) {
	}

	@Override
	public void mouseEntered(MouseEvent evt) {
	}

	@Override
	public void mouseExited(MouseEvent evt) {
	}

	@Override
	public void mousePressed(MouseEvent evt) {
	}

	@Override
	public void mouseReleased(MouseEvent evt) {
	}

	// access functions
	public final Complex getZProbe() {
		// Returns the stored object itself, while getZL returns a clone.
		return ZProbe;
	}

	// again access functions
	public final Complex getGammaProbe() {
		return GammaProbe;
	}

	// draw red cross where the mouse clicked - to the parent
	public static void plot_red_cross(Graphics g, int x, int y) {
		// White bars one pixel beyond the red lines on every side outline the 9-pixel cross so it
		// shows on any background.
		g.setColor(Color.white);

		g.fillRect(x - 5, y - 1, 11, 3);
		g.fillRect(x - 1, y - 5, 3, 11);

		g.setColor(Color.red);
		g.drawLine(x - 4, y, x + 4, y);
		g.drawLine(x, y - 4, x, y + 4);
	}

	// access functions
	public Complex getZL() {
		// Hands out ZL.clone() rather than the field.
		return (Complex) ZL.clone();
	}

	public Complex getZin() {
		return (Complex) Zin.clone();
	}

	public Complex getYin() {
		return (Complex) Yin.clone();
	}

	
	public synchronized void setColoreDark(boolean colore_dark)
	{
		// The flag changes the disk fill, mask, unit circle and SWR circle colours on the next
		// full pass, which repaint requests.
		this.colore_dark = colore_dark;
		repaint();
	}
}
