/*
 * Draws a Smith chart on an AWT canvas. paint renders into an offscreen image through drawSmith,
 * which sizes the unit reflection-coefficient circle from the canvas width and draws the impedance
 * or admittance grid. It then masks everything outside the chart and overlays the SWR circle,
 * radial SWR lines, wavelength arcs and coloured markers. Values are held normalized; each value
 * setter stores the value, its reciprocal and both reflection coefficients through EMF, so the
 * drawing code only maps reflection coefficients to pixels. Setters only store state, and the
 * chart changes on the next paint; when OverRide is set, drawSmith paints only the overlays on top
 * of what the buffer already holds.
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

class SmithCanvas extends Canvas implements MouseListener, MouseMotionListener {

  /**
   * Fill colour of the chart disc; drawSmith uses bgcolor.darker() when colore_dark is set.
   */
  private final Color bgcolor = new Color(236, 236, 236);
  /**
   * Colour of the area outside the chart, reassigned on every full draw; draw_arcs reuses it to
   * paint over the arc ring left by the previous draw.
   */
  public Color outer;
  
  private boolean colore_dark;

  private int xCenter,yCenter;        // coordinates center of diagram.
  private int Radius1;                // radius of circle (Smith Chart)
  private int Diam1;                        // diameter of circle (Smith Chart)
  private int Radius2;                // radius of outer circle
  private int Diam2;                        // diameter of outer circle
  /**
   * Always set equal to Radius1; the tick marks and the wavelength arcs are laid out from it.
   */
  private int Radius3;

  private int width, height;

  private boolean draw_impedance_chart;
  private boolean draw_admittance_chart;

  private boolean draw_swr_circle;
  private boolean draw_swr_line;
  private boolean draw_arcs;
  private boolean draw_vline;

  private boolean draw_ZL;
  private boolean draw_YL;

  private boolean draw_Zin;
  private boolean draw_Yin;


  /**
   * Normalized values: each Y field is EMF.Inv of the matching Z field, and the setters keep the
   * pairs consistent.
   */
  private Complex Zin, Yin, ZL, YL;
  /**
   * Reflection coefficients whose real and imaginary parts, multiplied by Radius1, give the pixel
   * offsets of the markers from the chart centre.
   */
  private Complex GammaZin, GammaYin, GammaZL, GammaYL;

  /**
   * xpos is treated in wavelength units: draw_arcs turns it by 720 degrees per wavelength, so each
   * 0.5 is one full turn.
   */
  private double xpos, Z0;

  /**
   * Results of the last accepted probe position, written by cricket_1 and returned by the getters
   * below.
   */
  private Complex GammaProbe, ZProbe;
  private int xProbe,yProbe;

  private static final Cursor cursorA=new Cursor(Cursor.DEFAULT_CURSOR);
  private static final Cursor cursorB=new Cursor(Cursor.CROSSHAIR_CURSOR);

  /**
   * When 1, draw_arcs adds 180 degrees to both arc start angles; any other value uses the raw
   * angle of GammaZL.
   */
  public int mode;
  
  // for buffering
  private Image          im;
  private Graphics       buf;
  /**
   * When true, drawSmith skips geometry, background and grid and paints only markers, SWR lines
   * and arcs over the existing buffer, so it relies on an earlier full draw having set xCenter,
   * Radius1 and outer.
   */
  public boolean OverRide=false;


  public SmithCanvas() { // constructor
    super();

    setBackground(Color.white);

    // default conditions
    draw_impedance_chart=true;
    draw_admittance_chart=false;
    draw_swr_circle=true;
    draw_swr_line=true;
    draw_ZL=true;
    draw_YL=true;
    draw_Zin=true;
    draw_Yin=true;
    draw_arcs=true;
    draw_vline=true;
    mode=1;
    xpos=0;
    Z0=1.;

    // ZL and Zin start with the same value, so their markers and reflection coefficients coincide
    // until a setter changes one of them.
    ZL=new Complex(2.,1.6);
    YL=EMF.Inv(ZL);
    GammaZL=EMF.computeGamma(ZL);
    GammaYL=EMF.computeGamma(YL);

    Zin=new Complex(2.,1.6);
    GammaZin=EMF.computeGamma(Zin);
    Yin=EMF.Inv(Zin);
    GammaYin=EMF.computeGamma(Yin);

    ZProbe=new Complex();
    GammaProbe=new Complex();

    xProbe=0;
    yProbe=0;

    colore_dark=false;

    addMouseListener(this);
    addMouseMotionListener(this);
  }  // end constructor

  /**
   * Every paint redraws the chart into the buffer and then copies the whole image to the screen;
   * the image size is fixed when it is created, so a resized canvas keeps the old size until
   * cleanAll runs.
   */
  public void paint(final Graphics g){

    // following code for optimized buffering
    if (im == null){
      im = createImage(this.getSize().width, this.getSize().height);
      buf = im.getGraphics();
      drawSmith(buf);
    }else{
      drawSmith(buf);
    }
    g.drawImage(im, 0, 0, null);
    
  }  // end paint()

  /**
   * Calls paint directly instead of the default update, which would first clear the component; the
   * buffered image covers the whole area anyway.
   */
  public void update(final Graphics g){

    paint(g);

  } // end update

  public void drawSmith(Graphics g){

    Graphics2D g2d = (Graphics2D) g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

    // Overlay-only path: nothing erases earlier markers or lines here, except the arc ring that
    // draw_arcs repaints in the outer colour.
    if(OverRide){
      
      drawPoints(g);

      if (draw_swr_line) draw_swr_line(g);
      if (draw_arcs) draw_arcs(g);
      
      return;

    }


    // Ncurves must equal the length of rl and xl, because both loops index the arrays up to it.
    final int Ncurves=16;
    final double[]  rl={ .2,  .4,  .6, .8, 1., 1.2, 1.4, 1.6, 1.8, 2., 3., 4., 5., 10., 20., 50.};
    final double[]  xl={ .2,  .4,  .6, .8, 1., 1.2, 1.4, 1.6, 1.8, 2., 3., 4., 5., 10., 20., 50.};

    /* WIDTH and HEIGHT of the canvas area */
      width=this.getSize().width;
      height=this.getSize().height;

    xCenter=width/2;
    yCenter=height/2;

    // Both radii come from the width only, with integer arithmetic: width 400 gives 200*85/100=170
    // for the chart and 190 for the outer circle, while height only moves the centre.
    Radius1=(width/2)*85/100;
    Radius2=(width/2)*95/100;
    Radius3=Radius1;
    
    Diam1=2*Radius1;
    Diam2=2*Radius2;
      
    // The filled disc is the chart background; the grid lines drawn next lie on top of it.
    if (colore_dark)
      g.setColor(bgcolor.darker());
    else
      g.setColor(bgcolor);
    
    // create the perfect circle
    fillCircle(g,xCenter,yCenter,Radius1);

    // draw horizontal line
    g.setColor(Color.lightGray);
    g.drawLine(xCenter-Radius1,yCenter,xCenter+Radius1,yCenter);

    // draw vertical line
    if (draw_vline) g.drawLine(xCenter,yCenter-Radius1,xCenter,yCenter+Radius1);


    // draw impedance grid
    Color plotchart=Color.lightGray;
    // Many grid circles reach beyond the unit circle; the stencil drawn afterwards covers those
    // parts.
    if ( draw_impedance_chart )
      {
        for (int i=0; i<Ncurves;i++)
          {
            draw_resistance(rl[i],g,plotchart);
            draw_reactance(xl[i],g,plotchart);
          }
      }

    // draw admittance grid
    if ( draw_admittance_chart )
      for (int i=0; i<Ncurves;i++)
        {
          draw_conductance(rl[i],g,plotchart);
          draw_susceptance(xl[i],g,plotchart);
        }



    // rectangle outside of perfect circle
    if (colore_dark)
      outer=new Color(236, 236, 236);
    else
      outer=Color.lightGray;

    // Painted after the grid and before the border, ticks and outer circle, so it hides grid
    // overflow without covering the elements that sit outside the chart.
    drawStencil(g,width,height,Radius1,xCenter,yCenter,outer);

      
    // draw border rectangle
    g.setColor(Color.black); g.drawRect(0,0,width-1,height-1);

    draw_tick_marks(g);

    // draw circle

    g.setColor(Color.black);
      
    drawCircle(g,xCenter,yCenter,Radius1);
    drawCircle(g,xCenter,yCenter,Radius2);

    // The r=1 (or g=1) circle is redrawn in a stronger colour over the grey grid so it stands out.
    Color r_one_color;
    if (colore_dark)
      r_one_color=Color.white;
    else
      r_one_color=Color.gray;
      
    if ( draw_impedance_chart )
      draw_resistance(1.,g,r_one_color);
    else
      draw_conductance(1.,g,r_one_color);

    // draw blue circle at center
    g.setColor(Color.blue);
    // Small centre marker with radius 4% of the chart: 170*0.04=6.8, truncated to 6 pixels.
    drawCircle(g,xCenter,yCenter,(int)(Radius1*.04));


    // Overlays follow a fixed order: arcs, then SWR circle, then SWR lines, with markers last so
    // they stay on top.
    if ( draw_arcs ) draw_arcs(g);

    if (draw_swr_circle) draw_swr_circle(g);

    if (draw_swr_line) draw_swr_line(g);
    
    drawPoints(g);

  }

  /**
   * Dropping the image makes the next paint create a new buffer at the current canvas size.
   */
  public void cleanAll(){
    im = null;
  }

  /**
   * Fills the canvas rectangle minus the chart disc, built as an Area difference, with an opaque
   * SRC_OVER composite that stays set on g after return.
   */
  private void drawStencil(final Graphics g, final int width, final int height, final int radius, final int xcenter, final int ycenter, final Color stencilcolor){

    Graphics2D g2d = (Graphics2D) g;
    int rule=AlphaComposite.SRC_OVER;

    float alpha=1.0f;

    g2d.setPaint(stencilcolor);

    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

    g2d.setComposite(AlphaComposite.getInstance(rule, alpha));

    Rectangle2D newrect=new Rectangle2D.Double(0,0,width,height);
    Area a1=new Area(newrect);

    Ellipse2D newellipse=new Ellipse2D.Double(xcenter-radius,ycenter-radius,radius*2,radius*2);

    Area a2=new Area(newellipse);

    Area a3=new Area();
    a3.add(a1);
    a3.subtract(a2); // rectangular area without the circle

    g2d.fill(a3);

  } // stencil

  private void drawCircle(final Graphics g, final int xCenter, final int yCenter, final int Radius){
    g.drawOval(xCenter-Radius,yCenter-Radius,2*Radius,2*Radius);
  }

  private void fillCircle(final Graphics g, final int xCenter, final int yCenter, final int Radius){
    g.fillOval(xCenter-Radius,yCenter-Radius,2*Radius,2*Radius);
  }
      
  /**
   * Constant-resistance circle: centre r/(1+r), radius 1/(1+r) in reflection-coefficient units,
   * scaled by Radius1. For r=1 and Radius1=170 this gives centre xCenter+85 and radius 85,
   * touching the right edge of the chart.
   */
  private void draw_resistance(double rl, Graphics g, Color color){

    final double xcen=rl/(1+rl);
    final double ycen=0.;
    final double raio=1./(1+rl);

    g.setColor(color);
    drawCircle(g,xCenter+(int)(xcen*Radius1),yCenter+(int)(ycen*Radius1),(int)(raio*Radius1));

  }

  /**
   * Mirror image of draw_resistance about the vertical axis, giving constant-conductance circles
   * that touch the left edge of the chart.
   */
  private void draw_conductance(double rl, Graphics g, Color color){

    final double xcen=-rl/(1+rl);
    final double ycen=0.;
    final double raio=1./(1+rl);

    g.setColor(color);
    drawCircle(g,xCenter+(int)(xcen*Radius1),yCenter+(int)(ycen*Radius1),(int)(raio*Radius1));

  }

  /**
   * Reactance circles are centred at (1, ±1/x) with radius 1/x, so both signs are drawn as two
   * circles. For x=1 and Radius1=170 the centres are (xCenter+170, yCenter±170) with radius 170.
   */
  private void draw_reactance(double xl, Graphics g, Color color){

    final double xcen=1.;
    double ycen=1/xl;
    final double raio=1/xl;

    g.setColor(color);
    drawCircle(g,xCenter+(int)(xcen*Radius1),yCenter+(int)(ycen*Radius1),(int)(raio*Radius1));
    ycen=-1/xl;
    drawCircle(g,xCenter+(int)(xcen*Radius1),yCenter+(int)(ycen*Radius1),(int)(raio*Radius1));

  }

  /**
   * Same construction as draw_reactance, mirrored to centres at (-1, ±1/x), giving the susceptance
   * arcs.
   */
  private void draw_susceptance(double xl, Graphics g, Color color){

    final double xcen=-1.;
    double ycen=1/xl;
    final double raio=1/xl;

    g.setColor(color);
    drawCircle(g,xCenter+(int)(xcen*Radius1),yCenter+(int)(ycen*Radius1),(int)(raio*Radius1));
    ycen=-1/xl;
    drawCircle(g,xCenter+(int)(xcen*Radius1),yCenter+(int)(ycen*Radius1),(int)(raio*Radius1));

  }

  /**
   * One tick per degree in the ring between the chart and the outer circle, with every 5th and
   * 10th tick starting further in. With radii 170 and 190: plain ticks run from 184 to 186,
   * 5-degree ticks from 180, and 10-degree ticks from 176.
   */
  private void draw_tick_marks(Graphics g){

    final int Nmarks=360;
    final double beta=2*Math.PI;
    final int r4=(int)(Radius3+(Radius2-Radius3)*0.3);
    final int r3=(int)(Radius3+(Radius2-Radius3)*0.5);
    final int r1=(int)(Radius3+(Radius2-Radius3)*0.7);
    final int r2=(int)(Radius2*0.98);

    // Screen y grows downward, so increasing i runs clockwise, starting at the right-hand point.
    for (int i=0;i<Nmarks;i++)
      {
        g.setColor(Color.gray);
        int tmpx1=(int)(xCenter+r1*Math.cos(beta*i/Nmarks));
        int tmpy1=(int)(yCenter+r1*Math.sin(beta*i/Nmarks));
        if (i%5==0)
          {
            tmpx1=(int)(xCenter+r3*Math.cos(beta*i/Nmarks));
            tmpy1=(int)(yCenter+r3*Math.sin(beta*i/Nmarks));
          }
        if (i%10==0)
          {
            tmpx1=(int)(xCenter+r4*Math.cos(beta*i/Nmarks));
            tmpy1=(int)(yCenter+r4*Math.sin(beta*i/Nmarks));
          }
        int tmpx2=(int)(xCenter+r2*Math.cos(beta*i/Nmarks));
        int tmpy2=(int)(yCenter+r2*Math.sin(beta*i/Nmarks));
        // At i=270 the cosine is not exactly zero, so the top tick gets a single x for both ends
        // to stay vertical.
        if (i==270)   // top of circle; right most point is at i=0
          { // keep the top tick vertical
            tmpx1++;
            tmpx2=tmpx1;
          } 
        g.drawLine(tmpx1,tmpy1,tmpx2,tmpy2);
      }

  }

  /**
   * Draws the wavelength arcs just outside the chart. Red starts at the angle of GammaZL and
   * sweeps clockwise by 720*xpos degrees; green starts where red ends and sweeps the rest of the
   * half wavelength. With xpos=0.125, red sweeps -90 and green -(0.5-0.125)*720=-270, together one
   * full turn.
   */
  public void draw_arcs(Graphics g)
  {

    // Reduced by whole half wavelengths: xpos=0.7 gives txpos=0.2.
    double txpos=xpos; // position reduced to within half a wavelength
    while (txpos>.5) txpos-=.5;
    
    // Diameter of the arc circle; with Radius1=170 it is 345.1, a radius of about 172.6 that sits
    // between the chart edge and the longest ticks at 176.
    final double raio=2.03*Radius3;

    double beginAngle;
    // The value of Arg2(1) is passed straight to Arc2D as a start angle, which Arc2D reads in
    // degrees, counter-clockwise.
    if (mode==1)
      beginAngle=GammaZL.Arg2(1)+180;
    else
      beginAngle=GammaZL.Arg2(1);

    // A negative extent makes Arc2D sweep clockwise. The loop below keeps whole turns out:
    // xpos=1.2 gives -864, then -504, then -144.
    double Angle=-720*xpos;
    while (Math.abs(beginAngle)>360) beginAngle+=360; // stay in range -360,360
    while (Math.abs(Angle)>360) Angle-=Math.signum(Angle)*360; // stay in range -360,360

    double beginAngle2;
    if (mode==1)
      beginAngle2=GammaZL.Arg2(1)+Angle+180;
    else
      beginAngle2=GammaZL.Arg2(1)+Angle;

    // The green sweep is the part of the half wavelength that the red sweep has not covered.
    double Angle2=-(.5-txpos)*720;

    if (Math.abs(beginAngle2)>360) beginAngle2+=360;
    if (Math.abs(Angle2)>360) Angle2+=360;

    // A full 360-degree ring of width 4 in the outer colour wipes the arcs of the previous draw,
    // which matters on the OverRide path where no background is repainted.
    drawArcThick(g,xCenter-(raio)/2.,yCenter-(raio)/2.,raio+1,beginAngle,360,4,outer);

    drawArcThick(g,xCenter-(raio)/2.,yCenter-(raio)/2.,raio+1,beginAngle2,Angle2,3,Color.green);

    drawArcThick(g,xCenter-(raio)/2.,yCenter-(raio)/2.,raio+1,beginAngle,Angle,3,Color.red);

  }
  public synchronized void setMode(final int mode){
    this.mode=mode;
  }

  /**
   * The sixth argument goes into Arc2D as the extent, so it is a signed sweep from startangle
   * rather than an end angle. The stroke is reset to width 1 afterwards, but the paint colour is
   * left as set.
   */
  private void drawArcThick(final Graphics g, final double xCenter, final double yCenter, final double Radius, final double
                            startangle, final double endangle, final int thick, final Color color){

    Graphics2D g2d = (Graphics2D) g;
    g2d.setPaint(color);
    g2d.setStroke(new BasicStroke(thick));
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

    Arc2D.Double arc_one=new Arc2D.Double(xCenter,yCenter,Radius,Radius,startangle,endangle,Arc2D.OPEN);

    g2d.draw(arc_one);

    // restore default stroke
    g2d.setStroke(new BasicStroke(1));
  }
    

  /**
   * Markers are filled dots of radius 3 with a black outline: ZL red, YL yellow, Zin green, Yin
   * light blue. On the admittance chart each marker uses the reflection coefficient of its
   * reciprocal, so ZL is plotted at GammaYL and YL at GammaZL.
   */
  public void drawPoints(Graphics g)
  {

    Graphics2D g2d = (Graphics2D) g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

    int radius=3;

    if (draw_ZL)
      {

        if (draw_impedance_chart)
          {

            // The imaginary part is negated because screen y grows downward: Gamma 0.5+0.5j with
            // Radius1=170 lands at (xCenter+85, yCenter-85).
            int tmpx=xCenter+(int)(GammaZL.Real()*(Radius1));
            int tmpy=yCenter+(int)(-GammaZL.Imaginary()*(Radius1));

            g.setColor(Color.red);
            fillCircle(g,tmpx,tmpy,radius);

            g.setColor(Color.black);
            drawCircle(g,tmpx,tmpy,radius);
        
          } // if draw_impedance_chart
    
        // The admittance branch uses GammaYL because the admittance grid is the mirror image of
        // the impedance grid.
        if (draw_admittance_chart)
          {

            int tmpx=xCenter+(int)(GammaYL.Real()*(Radius1));
            int tmpy=yCenter+(int)(-GammaYL.Imaginary()*(Radius1));

            g.setColor(Color.red);
            fillCircle(g,tmpx,tmpy,radius);
            g.setColor(Color.black);

            drawCircle(g,tmpx,tmpy,radius);
        
          }
      }

    if (draw_YL)
      {

        if (draw_impedance_chart)
          {

            int tmpx=xCenter+(int)(GammaYL.Real()*(Radius1));
            int tmpy=yCenter+(int)(-GammaYL.Imaginary()*(Radius1));

            g.setColor(Color.yellow);
            fillCircle(g,tmpx,tmpy,radius);

            g.setColor(Color.black);
            drawCircle(g,tmpx,tmpy,radius);
        
          }
        if (draw_admittance_chart)
          {

            int tmpx=xCenter+(int)(GammaZL.Real()*(Radius1));
            int tmpy=yCenter+(int)(-GammaZL.Imaginary()*(Radius1));

            g.setColor(Color.yellow);
            fillCircle(g,tmpx,tmpy,radius);

            g.setColor(Color.black);
            drawCircle(g,tmpx,tmpy,radius);
        
          }
      }

    if (draw_Zin)
      {

        if (draw_impedance_chart)
          {

            int tmpx=xCenter+(int)(GammaZin.Real()*(Radius1));
            int tmpy=yCenter+(int)(-GammaZin.Imaginary()*(Radius1));
            g.setColor(Color.green);

            fillCircle(g,tmpx,tmpy,radius);
        
            g.setColor(Color.black);
            drawCircle(g,tmpx,tmpy,radius);
        
          } // if draw_impedance_chart
    
        if (draw_admittance_chart)
          {

            int tmpx=xCenter+(int)(GammaYin.Real()*(Radius1));
            int tmpy=yCenter+(int)(-GammaYin.Imaginary()*(Radius1));
            g.setColor(Color.green);

            fillCircle(g,tmpx,tmpy,radius);
        
            g.setColor(Color.black);
            drawCircle(g,tmpx,tmpy,radius);
        
          }
      }

    if (draw_Yin)
      {

        if (draw_impedance_chart)
          {

            int tmpx=xCenter+(int)(GammaYin.Real()*(Radius1));
            int tmpy=yCenter+(int)(-GammaYin.Imaginary()*(Radius1));
            Color bluebright=new Color(0,150,255);
            g.setColor(bluebright);

            fillCircle(g,tmpx,tmpy,radius);
        
            g.setColor(Color.black);

            drawCircle(g,tmpx,tmpy,radius);
        
          } // if draw_impedance_chart
    
        if (draw_admittance_chart)

          {
            int tmpx=xCenter+(int)(GammaZin.Real()*(Radius1));
            int tmpy=yCenter+(int)(-GammaZin.Imaginary()*(Radius1));
            g.setColor(new Color(0,150,255));

            fillCircle(g,tmpx,tmpy,radius);
        
            g.setColor(Color.black);
            drawCircle(g,tmpx,tmpy,radius);
        
          }
      }

  }

  /**
   * Circle of constant |GammaZL| around the centre; it follows ZL only, whatever the values of Zin
   * and Yin.
   */
  private void draw_swr_circle(Graphics g){

    if (colore_dark)
      g.setColor(Color.cyan);
    else
      g.setColor(Color.magenta);

    drawCircle(g,xCenter,yCenter,(int)(Radius1*GammaZL.Magnitude()));

  }    // draw swr circle



    /**
     * For each visible marker, draws a muted-red line from the centre to just inside the marker,
     * then a coloured line from just outside it to the outer circle at the same angle. Markers are
     * swapped on the admittance chart in the same way as in drawPoints.
     */
    private void draw_swr_line(Graphics g){

        if (draw_ZL){

            if (draw_impedance_chart){

                double theta=-GammaZL.Arg2();
                g.setColor(new Color(204,50,50));  // red muted

                // Scaling Gamma by Radius1±5 leaves a gap of 5*|Gamma| pixels on each side of the
                // marker: for |Gamma|=0.6 that is 3 pixels, the marker radius.
                int xcor=(int)(GammaZL.Real()*(Radius1+5))+xCenter;
                int ycor=(int)(-GammaZL.Imaginary()*(Radius1+5))+yCenter;

                int xcor3=(int)(GammaZL.Real()*(Radius1-5))+xCenter;
                int ycor3=(int)(-GammaZL.Imaginary()*(Radius1-5))+yCenter;

                g.drawLine(xCenter,yCenter,xcor3,ycor3);

                // theta goes into Math.cos and Math.sin, so Arg2() is used as radians; it is
                // negated for the downward screen y axis.
                int xxcor=(int)(Math.cos(theta)*Radius2)+xCenter;
                int yycor=(int)(Math.sin(theta)*Radius2)+yCenter;

                g.setColor(Color.red);
                g.drawLine(xcor,ycor,xxcor,yycor);

            }

            if (draw_admittance_chart){

                double theta=-GammaYL.Arg2();
                g.setColor(new Color(204,50,50));  // red muted

                int xcor=(int)(GammaYL.Real()*(Radius1+5))+xCenter;
                int ycor=(int)(-GammaYL.Imaginary()*(Radius1+5))+yCenter;

                int xcor3=(int)(GammaYL.Real()*(Radius1-5))+xCenter;
                int ycor3=(int)(-GammaYL.Imaginary()*(Radius1-5))+yCenter;

                g.drawLine(xCenter,yCenter,xcor3,ycor3);

                int xxcor=(int)(Math.cos(theta)*Radius2)+xCenter;
                int yycor=(int)(Math.sin(theta)*Radius2)+yCenter;


                g.setColor(Color.red);

                g.drawLine(xcor,ycor,xxcor,yycor);

            }

        }

        if (draw_YL){

            if (draw_impedance_chart){

                double theta=-GammaYL.Arg2();
                g.setColor(new Color(204,50,50));  // red muted

                int xcor=(int)(GammaYL.Real()*(Radius1+5))+xCenter;
                int ycor=(int)(-GammaYL.Imaginary()*(Radius1+5))+yCenter;

                int xcor3=(int)(GammaYL.Real()*(Radius1-5))+xCenter;
                int ycor3=(int)(-GammaYL.Imaginary()*(Radius1-5))+yCenter;

                g.drawLine(xCenter,yCenter,xcor3,ycor3);

                int xxcor=(int)(Math.cos(theta)*Radius2)+xCenter;
                int yycor=(int)(Math.sin(theta)*Radius2)+yCenter;

                g.setColor(Color.yellow);
                g.drawLine(xcor,ycor,xxcor,yycor);

            }

            if (draw_admittance_chart){

                double theta=-GammaZL.Arg2();
                g.setColor(new Color(204,50,50));  // red muted

                int xcor=(int)(GammaZL.Real()*(Radius1+5))+xCenter;
                int ycor=(int)(-GammaZL.Imaginary()*(Radius1+5))+yCenter;

                int xcor3=(int)(GammaZL.Real()*(Radius1-5))+xCenter;
                int ycor3=(int)(-GammaZL.Imaginary()*(Radius1-5))+yCenter;

                g.drawLine(xCenter,yCenter,xcor3,ycor3);

                int xxcor=(int)(Math.cos(theta)*Radius2)+xCenter;
                int yycor=(int)(Math.sin(theta)*Radius2)+yCenter;


                g.setColor(Color.yellow);

                g.drawLine(xcor,ycor,xxcor,yycor);

            }

        }

        if (draw_Zin){

            if (draw_impedance_chart){

                double theta=-GammaZin.Arg2();
                g.setColor(new Color(204,50,50));  // red muted

                int xcor=(int)(GammaZin.Real()*(Radius1+5))+xCenter;
                int ycor=(int)(-GammaZin.Imaginary()*(Radius1+5))+yCenter;

                int xcor3=(int)(GammaZin.Real()*(Radius1-5))+xCenter;
                int ycor3=(int)(-GammaZin.Imaginary()*(Radius1-5))+yCenter;

                g.drawLine(xCenter,yCenter,xcor3,ycor3);

                int xxcor=(int)(Math.cos(theta)*Radius2)+xCenter;
                int yycor=(int)(Math.sin(theta)*Radius2)+yCenter;

                // The Zin line is red while xpos is 0, when Zin sits at the load position, and
                // green otherwise.
                if (xpos==0)
                    g.setColor(Color.red);
                else
                    g.setColor(Color.green);

                g.drawLine(xcor,ycor,xxcor,yycor);

            }

            if (draw_admittance_chart){

                double theta=-GammaYin.Arg2();
                g.setColor(new Color(204,50,50));  // red muted

                int xcor=(int)(GammaYin.Real()*(Radius1+5))+xCenter;
                int ycor=(int)(-GammaYin.Imaginary()*(Radius1+5))+yCenter;

                int xcor3=(int)(GammaYin.Real()*(Radius1-5))+xCenter;
                int ycor3=(int)(-GammaYin.Imaginary()*(Radius1-5))+yCenter;

                g.drawLine(xCenter,yCenter,xcor3,ycor3);

                int xxcor=(int)(Math.cos(theta)*Radius2)+xCenter;
                int yycor=(int)(Math.sin(theta)*Radius2)+yCenter;


                if (xpos==0)
                    g.setColor(Color.red);
                else
                    g.setColor(Color.green);


                g.drawLine(xcor,ycor,xxcor,yycor);

            }

        }

        if (draw_Yin) {

          if (draw_impedance_chart) {

            double theta = -GammaYin.Arg2();
            g.setColor(new Color(204, 50, 50));  // red muted

            int xcor, ycor, xcor3, ycor3;
            // At xpos 0 the inner segments start from the YL point, while theta and the outer line
            // still follow GammaYin.
            if (xpos == 0) {
              xcor = (int) (GammaYL.Real() * (Radius1 + 5)) + xCenter;
              ycor = (int) (-GammaYL.Imaginary() * (Radius1 + 5)) + yCenter;

              xcor3 = (int) (GammaYL.Real() * (Radius1 - 5)) + xCenter;
              ycor3 = (int) (-GammaYL.Imaginary() * (Radius1 - 5)) + yCenter;
            } else {
              xcor = (int) (GammaYin.Real() * (Radius1 + 5)) + xCenter;
              ycor = (int) (-GammaYin.Imaginary() * (Radius1 + 5)) + yCenter;

              xcor3 = (int) (GammaYin.Real() * (Radius1 - 5)) + xCenter;
              ycor3 = (int) (-GammaYin.Imaginary() * (Radius1 - 5)) + yCenter;
            }

            g.drawLine(xCenter, yCenter, xcor3, ycor3);

            int xxcor = (int) (Math.cos(theta) * Radius2) + xCenter;
            int yycor = (int) (Math.sin(theta) * Radius2) + yCenter;

            if (xpos == 0)
              g.setColor(Color.yellow);
            else
              g.setColor(Color.blue);


            g.drawLine(xcor, ycor, xxcor, yycor);

          }

          if (draw_admittance_chart) {

            double theta = -GammaZin.Arg2();
            g.setColor(new Color(204, 50, 50));  // red muted

            int xcor, ycor, xcor3, ycor3;
            if (xpos == 0) {
              xcor = (int) (GammaZL.Real() * (Radius1 + 5)) + xCenter;
              ycor = (int) (-GammaZL.Imaginary() * (Radius1 + 5)) + yCenter;

              xcor3 = (int) (GammaZL.Real() * (Radius1 - 5)) + xCenter;
              ycor3 = (int) (-GammaZL.Imaginary() * (Radius1 - 5)) + yCenter;
            } else {
              xcor = (int) (GammaZin.Real() * (Radius1 + 5)) + xCenter;
              ycor = (int) (-GammaZin.Imaginary() * (Radius1 + 5)) + yCenter;

              xcor3 = (int) (GammaZin.Real() * (Radius1 - 5)) + xCenter;
              ycor3 = (int) (-GammaZin.Imaginary() * (Radius1 - 5)) + yCenter;
            }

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


  /**
   * Stores a normalized input impedance and derives Yin and both reflection coefficients, so later
   * draws see a consistent set.
   */
  public final synchronized void setZin(Complex Zin){
    this.Zin=Zin;
    GammaZin=EMF.computeGamma(Zin);

    Yin=EMF.Inv(Zin);
    GammaYin=EMF.computeGamma(Yin);
  }

  /**
   * Normalizes by Z0 before storing: 100+50j with Z0=50 becomes 2+1j.
   */
  public final synchronized void setZin(final Complex Zin, final double Z0){
    setZin(Complex.Divide(Zin,Z0));
    
  }

  public final synchronized void setZin(final Complex Zin, final Complex Z0){
    setZin(Complex.Divide(Zin,Z0));
  }

  /**
   * The admittance form sets Yin first and derives Zin and both reflection coefficients from it.
   */
  public final synchronized void setYin(Complex Yin){
    this.Yin=Yin;
    Zin=EMF.Inv(Yin);
    GammaZin=EMF.computeGamma(Zin);
    GammaYin=EMF.computeGamma(Yin);
  }

  /**
   * Admittance is normalized by multiplying by Z0: 0.02 with Z0=50 becomes 1.
   */
  public final synchronized void setYin(final Complex Yin, final double Z0){
    setYin(Complex.Multiply(Yin,Z0));
  }

  public final synchronized void setYin(Complex Yin, Complex Z0){
    setYin(Complex.Multiply(Yin,Z0));
  }
  
  /**
   * Same pattern as setZin, for the load: derives YL, GammaZL and GammaYL.
   */
  public final synchronized void setZL(Complex ZL){
    this.ZL=ZL;
    GammaZL=EMF.computeGamma(this.ZL);

    YL=EMF.Inv(ZL);
    GammaYL=EMF.computeGamma(YL);
  }

  public final synchronized void setZL(Complex ZL, double Z0){
    setZL(Complex.Divide(ZL,Z0));
  }

  public final synchronized void setZL(Complex ZL, Complex Z0){
    setZL(Complex.Divide(ZL,Z0));
  }

  /**
   * GammaZL comes from the two-argument EMF.computeGamma applied to YL, not from the ZL derived on
   * the next line.
   */
  public final synchronized void setYL(Complex YL){
    this.YL=YL;
    GammaZL=EMF.computeGamma(this.YL,false);
    ZL=EMF.Inv(YL);
    GammaYL=EMF.computeGamma(YL);
  }

  public final synchronized void setYL(Complex YL,double Z0){
    setYL(Complex.Multiply(YL,Z0));
  }

  public final synchronized void setYL(Complex YL, Complex Z0){
    setYL(Complex.Multiply(YL,Z0));
  }

  public synchronized void set_swr_circle(boolean arg){
    draw_swr_circle=arg;
  }

  public synchronized void set_swr_line(boolean arg){
    draw_swr_line=arg;
  }

  public synchronized void set_arcs(boolean arg){
    draw_arcs=arg;
  }

  /**
   * The impedance and admittance grids are mutually exclusive: turning one on turns the other off.
   */
  public synchronized void set_impedance(boolean arg){
    draw_impedance_chart=arg;
    draw_admittance_chart=!arg;
  }

  public synchronized void set_admittance(boolean arg){
    draw_admittance_chart=arg;
    draw_impedance_chart=!arg;
  }

  /**
   * The boolean overloads of setZL, setYL, setZin and setYin only switch a marker and its SWR line
   * on or off; they leave the stored values unchanged.
   */
  public synchronized void setZL(boolean arg){
    draw_ZL=arg;
  }

  public synchronized void setYL(boolean arg){
    draw_YL=arg;
  }

  public synchronized void setZin(boolean arg){
    draw_Zin=arg;
  }

  public synchronized void setYin(boolean arg){
    draw_Yin=arg;
  }

  /**
   * Only stores the position; the arcs and the colour choices for Zin and Yin read it on the next
   * draw.
   */
  public synchronized void setxpos(final double xpos){
    this.xpos=xpos;
  }

  /**
   * All mouse listener methods have empty bodies, so registering the canvas as a listener has no
   * effect on the chart.
   */
  public void mouseDragged(final MouseEvent evt){}

  public void mouseMoved(final MouseEvent evt){}

  public void mouseClicked(final MouseEvent evt){}
  
  public void mouseEntered(final MouseEvent evt){}

  public void mouseExited(final MouseEvent evt){}

  public void mousePressed(final MouseEvent evt){}

  public void mouseReleased(final MouseEvent evt){}

  
  /**
   * Moves the probe cross: for a point inside the chart disc, it erases the old cross by
   * repainting a clipped region, draws the new one and converts the pixel position to a reflection
   * coefficient and an impedance.
   */
  private void cricket_1(final MouseEvent evt){ // Move the cricket

    int x=evt.getX();
    int y=evt.getY();

    int tx1=x-xCenter;
    int ty1=y-yCenter;

    // Points outside the chart disc are ignored, leaving the previous probe values in place.
    if (Math.pow(tx1,2.)+Math.pow(ty1,2.) <= Math.pow(Radius1,2.)){

      Graphics g=getGraphics();

      // paint still redraws the whole buffer, but only a 20x20 square around the old cross reaches
      // the screen.
      g.clipRect(xProbe-10,yProbe-10,20,20);  // repaint only around the old cricket to erase it

      paint(g);
      
      g.setClip(0,0,this.getSize().width,this.getSize().height);
      
      plot_red_cross(g,x,y);

      g.dispose();

      xProbe=x;
      yProbe=y;

      // Pixel offsets divided by Radius1, with y negated: 85 pixels right and 85 up with
      // Radius1=170 gives Gamma 0.5+0.5j.
      GammaProbe=new Complex(1.*tx1/Radius1,-1.*ty1/Radius1);
      ZProbe=EMF.computeZ(GammaProbe);

    }

  } // cricket_1


  // impedance at the probe point

  public final Complex getZProbe(){

    return ZProbe;
  } // getZProbe

  public final Complex getGammaProbe(){

    return GammaProbe;
    
  } // getGammaProbe

  /**
   * A white plus of 11x3 and 3x11 pixels under red arms 9 pixels long keeps the cross visible on
   * any grid colour.
   */
  public static void plot_red_cross(Graphics g, int x, int y) {

    g.setColor(Color.white);

    // white background under the cross
    g.fillRect(x-5,y-1,11,3); // horizontal
    g.fillRect(x-1,y-5,3,11);  // vertical
        
    g.setColor(Color.red);
    g.drawLine(x-4,y,x+4,y); 
    g.drawLine(x,y-4,x,y+4);

  }

  /**
   * These getters return Complex.clone results instead of the stored fields.
   */
  public Complex getZL() {
    return (Complex) ZL.clone();
  }
  
  public Complex getZin() {
     return (Complex) Zin.clone();
  }

  public Complex getYin() {
    return (Complex) Yin.clone();
  }

  /**
   * The dark scheme changes the disc fill, the outside colour, the r=1 circle and the SWR circle
   * colour; unlike the other setters, it requests a repaint itself.
   */
  public synchronized void setColoreDark(boolean colore_dark) {
    this.colore_dark = colore_dark;
    this.repaint();
  }
}
