/*
 * Plots a curve of y against frequency x on an AWT canvas, with x labels scaled to Hz through THz,
 * a grid line labelled 0.2, band-edge markers and a reference point with its reading. Callers load
 * data with plot, which copies it into the x and y arrays and asks for a repaint; paint then draws
 * through an offscreen image held in im and buf. Each drawGraph pass clears the buffer and draws
 * the frame, the optional zero line and the text, then calls plotPoints, whose ignition step
 * recomputes the range, pixel coordinates, label strings and yband rows. Because the frame and
 * text are drawn before ignition runs, they use the values left by the previous pass. The setters
 * only store ranges, labels, band edges and the reference point, which take effect on the next
 * paint.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

public class GraphCanvas extends Canvas{
	protected static final Color bgcolor = new Color (216,216,191);
	
	/**
	 * Offscreen image and its Graphics, created on the first paint at the canvas size then and
	 * reused afterwards, so every pass draws into the same buffer.
	 */
	protected Image im;
	protected Graphics buf;
	
	/**
	 * Pixel gaps between the canvas edges and the plot box; the box runs from LeftMargin to
	 * width-RightMargin and from TopSep to height-BottomSep.
	 */
	protected final int LeftMargin = 45;
	protected final int TopSep = 50;
	protected final int BottomSep = 40;
	protected final int RightMargin = 25;
	protected int VPos = 0;
	
	protected String XLabel;
	protected String YLabel;
	protected String ZLabel;
	protected String TITLE;
	protected String XLabel2;
	protected String X1;
	protected String X2;
	protected String X3;
	protected String Xcenter;
	protected String Y1;
	protected String Y2;
	protected String Y3;
	protected String Y4;
	
	/**
	 * Count of points; it is always the length of x, y, xx and yy, since plot resizes all four
	 * together.
	 */
	protected int NumPoints;
	/**
	 * Pixel rows of the tick marks, filled by ignition: yband k lies k tenths of the box height
	 * above its bottom edge.
	 */
	protected int yband1;
	protected int yband2;
	protected int yband3;
	protected int yband4;
	protected int yband5;
	protected int yband6;
	protected int yband7;
	protected int yband8;
	protected int yband9;
	/**
	 * Index into y whose value is shown as the reading beside the reference frequency.
	 */
	protected int scan_index;
	
	protected double[] x;
	protected double[] y;
	protected double ymin;
	protected double ymax;
	protected double xmin;
	protected double xmax;
	/**
	 * Pixel coordinates of each data point, rebuilt by ignition and drawn as one polyline.
	 */
	protected int[] xx;
	protected int[] yy;
	protected double xRef;
	protected double BW1;
	protected double BW2;
	protected int BWpos1;
	protected int BWpos2;
	
	protected boolean Should_Plot_Zero_Line;
	protected boolean BigBand;
	protected boolean Should_Plot_Ref_Point;
	protected boolean MilsLabel;
	/**
	 * When set, the matching range limit keeps its stored value instead of being taken from the
	 * data.
	 */
	protected boolean IsYRangeMinSet;
	protected boolean IsYRangeMaxSet;
	protected boolean IsXRangeMinSet;
	protected boolean IsXRangeMaxSet;
	protected boolean IsWZero;
	
	protected static final Font font1 = TheFonts.sanSerif11;
	protected static final Font font2 = TheFonts.serif11;
	protected static final Font font3 = TheFonts.serif12;
	
	public GraphCanvas(){						//constructor
		setBackground(bgcolor);
		XLabel2 = "x-axis";
		YLabel = "y-axis";
		TITLE = "Unknown Title";
		Y1 = " ";
		Y2 = " ";
		Y3 = " ";
		X1 = " ";
		X2 = " ";
		X3 = " ";
		Xcenter = " ";
		Y4 = " ";
		NumPoints = 1001;
		x = new double[NumPoints];
		y = new double[NumPoints];
		xx = new int[NumPoints];
		yy = new int[NumPoints];
		
		for(int i=0; i<NumPoints; i++){
			x[i]=i;
			y[i]=0;
		}
		
		IsYRangeMinSet = false;
		IsYRangeMaxSet = false;
		IsXRangeMinSet = false;
		IsXRangeMaxSet = false;
		IsWZero = false;
		xRef = 0;
		Should_Plot_Zero_Line = false;
		Should_Plot_Ref_Point = false;
		MilsLabel = false;
		BigBand = false;
	}

	/**
	 * On the first paint drawGraph runs twice, so the labels and tick rows of the frame shown come
	 * from the values the first pass computed.
	 */
	public void paint (Graphics g){
		if (im == null){
			im = createImage (getSize().width, getSize().height);
			buf = im.getGraphics();
			
			drawGraph(buf);
			}
		drawGraph(buf);
		g.drawImage(im,0,0,null);		
	}
	
	/**
	 * AWT's default update clears the canvas before painting; calling paint directly avoids that,
	 * since the offscreen image covers the whole area.
	 */
	public void update(Graphics g){
		paint (g);
	}
	
	/**
	 * Order matters: drawAxis and drawTitle read the bands and label strings, which plotPoints
	 * then refreshes through ignition for the next pass.
	 */
	public void drawGraph(Graphics g){
		g.clearRect(0,0,getSize().width, getSize().height);
		
		drawAxis(g);
		
		if(Should_Plot_Zero_Line)plotZeroLine(g);
		g.setColor(Color.white); 	   
		drawTitle(g);
		
		plotPoints(g);
		
		if(Should_Plot_Ref_Point)plotRefPoint(g);
		
	}
	
	/**
	 * Derives the ranges, pixel coordinates, label strings and tick rows from the current data and
	 * canvas size.
	 */
	protected void ignition(){
		int height = getSize().height;
		int width = getSize().width;
		
		int yaxis = height	- TopSep - BottomSep;
		
		
		// Each limit not fixed by a setter is taken from the data: y from its min and max, x from
		// its first and last element.
		if (!IsYRangeMinSet) ymin = MaestroA.getMin(y);
		if (!IsYRangeMaxSet) ymax = MaestroA.getMax(y);
		if (!IsXRangeMaxSet) xmax = x[x.length-1];
		if (!IsXRangeMinSet) xmin = x[0];
		
		if (IsYRangeMinSet || IsYRangeMaxSet) MaestroA.confiner(y,ymax,ymin);
		if (IsXRangeMinSet || IsXRangeMaxSet) MaestroA.confiner(x,xmax,xmin);
		
		
		// Gives the mapper a non-zero span for flat data. Example: all-zero y, as after the
		// constructor, gives ymax = 1; ymin = ymax = 3 gives ymax = 7 and -1 gives 3.
		if (ymin==ymax) ymax = 2*Math.abs(ymin) +1;	
		
		
		for(int i=0;i<xx.length;i++){
			// Pixel bounds are passed in the same order as the data limits, so xmax pairs with the
			// right edge and ymax with TopSep, the top of the box.
			xx[i] = (int)MaestroA.mapper(x[i],(width-RightMargin),LeftMargin, xmax,xmin);	
			yy[i] = (int)MaestroA.mapper(y[i],TopSep,height-BottomSep, ymax,ymin);
		}									
		
		// The unit comes from the last x value. Example: a last x of 2.4e9 falls in the GHz
		// branch, so 2.4 is passed to rounder for X2. A negative last x matches no branch and
		// leaves the old labels in place.
		if (x[x.length-1] >= 1e12){		
			X1 =""+MaestroA.rounder(x[0]/1e12,3);
			X2 =""+MaestroA.rounder(x[x.length-1]/1e12,3);
			// NumPoints/2 picks the middle sample; with 1001 points that is index 500.
			Xcenter =""+MaestroA.rounder(x[NumPoints/2]/1e12,3);
			XLabel2 ="Frequency [ THz ]";}
		else if ((x[x.length-1] < 1e12)&&(x[x.length-1] >= 1e9)){
			X1 =""+MaestroA.rounder(x[0]/1e9,3);
			X2 =""+MaestroA.rounder(x[x.length-1]/1e9,3);
			Xcenter =""+MaestroA.rounder(x[NumPoints/2]/1e9,3);
			XLabel2 ="Frequency [ GHz ]";}
		else if ((x[x.length-1] < 1e9)&&(x[x.length-1] >= 1e6)){
			X1 =""+MaestroA.rounder(x[0]/1e6,3);
			X2 =""+MaestroA.rounder(x[x.length-1]/1e6,3);
			Xcenter =""+MaestroA.rounder(x[NumPoints/2]/1e6,3);
			XLabel2 ="Frequency [ MHz ]";}
		else if ((x[x.length-1] < 1e6)&&(x[x.length-1] >= 1e3)){
			X1 =""+MaestroA.rounder(x[0]/1e3,3);
			X2 =""+MaestroA.rounder(x[x.length-1]/1e3,3);		
			Xcenter =""+MaestroA.rounder(x[NumPoints/2]/1e3,3);
			XLabel2 = "Frequency [ kHz ]";}
		else if ((x[x.length-1] < 1e3)&&(x[x.length-1] >= 0)){
			X1 =""+MaestroA.rounder(x[0],3);
			X2 =""+MaestroA.rounder(x[x.length-1],3);
			Xcenter =""+MaestroA.rounder(x[NumPoints/2],3);
			XLabel2 ="Frequency [ Hz ]";}
		X3 = "|";
		Y1 = ""+MaestroA.rounder(ymin,3);
		
		// Very large maxima are shown as the infinity sign instead of a number.
		if (ymax < 1.0E230) Y2 = ""+MaestroA.rounder(ymax,3);
		else Y2 = "\u221e";
		
		Y3 = "_";
		Y4 = "0.2";
		
		// The multiply comes before the integer divide to keep precision. Example: height 300
		// gives yaxis 210, and yband2 = 50 + 840/5 = 218, which is 42 pixels, or 0.2 of 210, above
		// the bottom edge at 260.
		yband1 = TopSep+(yaxis*9)/10;
		yband2 = TopSep+(yaxis*4)/5;
		yband3 = TopSep+(yaxis*7)/10;
		yband4 = TopSep+(yaxis*3)/5;
		yband5 = TopSep+(yaxis*5)/10;
		yband6 = TopSep+(yaxis*2)/5;
		yband7 = TopSep+(yaxis*3)/10;
		yband8 = TopSep+(yaxis*1)/5;
		yband9 = TopSep+(yaxis*1)/10;
	
	}   
	
	protected void plotZeroLine(Graphics g){
		// A positive product means both limits share a sign, so zero lies outside the range and no
		// line is drawn.
		if(ymin*ymax>0) return;
		FontMetrics fm = g.getFontMetrics();
		g.setFont(font1);
		
		int yy = (int)MaestroA.mapper(0,TopSep,getSize().height-BottomSep, ymax,ymin);
		g.setColor(Color.red);
		g.drawLine(LeftMargin,yy,getSize().width-RightMargin,yy);
		// The "0" is right-aligned against the left edge of the box, and its baseline drops a
		// third of the font height to centre it on the line.
		g.drawString("0",LeftMargin-fm.stringWidth("0"),yy+fm.getHeight()/3);
		
	}
	public synchronized void plotZeroLine(boolean flg){
		Should_Plot_Zero_Line = flg;
	}
		
		
	
	protected void plotRefPoint(Graphics g){		
		int myX = 0;
		int myY = 0;
		int BWX1 = 0;
		int BWX2 = 0;
		// Estimates the sample index nearest xRef, assuming evenly spaced x. Example: x from 0 to
		// 1000 in 1001 points with xRef 500 gives 1001*500/1000 = 500.5, cast to 500. xRef = 1000
		// gives 1001, which is clamped to 1000.
		int i = (int)(NumPoints*(xRef-x[0])/(x[x.length-1]-x[0]));
		
		// If the first and last x are equal the quotient is infinite or NaN; Java casts these to 0
		// or an int extreme, and the clamps below then move them to an end.
		if(i<0)i=0;
		if(i>=NumPoints)i=NumPoints-1;
		
		
		myX = (int)MaestroA.mapper(xRef,(getSize().width-RightMargin),LeftMargin, xmax,xmin);
		// Non-positive readings put the marker on the bottom axis instead of mapping them.
		if(y[i]>0) myY = (int)MaestroA.mapper(y[i],TopSep,getSize().height-BottomSep, ymax,ymin);
		else myY = getSize().height-BottomSep;
		
		BWX1 = (int)MaestroA.mapper(BW1,(getSize().width-RightMargin),LeftMargin, xmax,xmin);	
		BWX2 = (int)MaestroA.mapper(BW2,(getSize().width-RightMargin),LeftMargin, xmax,xmin);	
		
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint( // band edge markers at BW1 & BW2, reference point (green)
			RenderingHints.KEY_ANTIALIASING, 
			RenderingHints.VALUE_ANTIALIAS_ON);
			
		g.setColor(Color.white);
		MaestroG.fillCircle(BWX1,yband2,6,g);
		MaestroG.fillCircle(BWX2,yband2,6,g);
		g.setColor(Color.black);
		MaestroG.drawCircle(BWX1,yband2,6,g);
		MaestroG.drawCircle(BWX2,yband2,6,g);
		g.setColor(Color.black);
		// Each label is drawn in black, then in white one pixel away, so the black shows as a
		// shadow.
		MaestroG.subscripter("F","1","",g,12,BWX1-14,yband2+14); 
		MaestroG.subscripter("F","2","",g,12,BWX2+8,yband2+14);
		g.setColor(Color.white);
		MaestroG.subscripter("F","1","",g,12,BWX1-15,yband2+15); 
		MaestroG.subscripter("F","2","",g,12,BWX2+7,yband2+15);

		g.setColor(Color.white);
		g.drawLine(myX,myY,myX,getSize().height-BottomSep+5);
		g.setColor(Color.green);
		MaestroG.fillCircle(myX,myY,6,g);
		g.setColor(Color.black);
		MaestroG.drawCircle(myX,myY,6,g);
		// Antialiasing is turned off again because the buffer's Graphics is reused for all later
		// drawing.
		g2d.setRenderingHint( 
			RenderingHints.KEY_ANTIALIASING, 
			RenderingHints.VALUE_ANTIALIAS_OFF);
	}
	
	public synchronized void plotRefPoint(boolean flg){
		Should_Plot_Ref_Point = flg;
	}
	
	/**
	 * ignition must run here, before the polyline, so xx and yy match the current data and canvas
	 * size.
	 */
	protected void  plotPoints(Graphics g){
		ignition();
		g.setColor(Color.yellow);
		g.drawPolyline(xx,yy,xx.length);
		
	}
					
	
	protected void drawTitle(Graphics g){
		// The metrics are taken before any font is set here, so every width below uses the font
		// the buffer already had.
		FontMetrics fm = g.getFontMetrics();
		g.setFont(TheFonts.symbol15);
		String Gamma = "\u0393";
		
		g.setFont(font1);
		g.setColor(Color.white); //X-label
		
		
		// Xcenter is centred under the middle of the box, where drawAxis's centre tick sits.
		g.drawString(Xcenter,LeftMargin + (getSize().width-LeftMargin-RightMargin-fm.stringWidth(Xcenter))/2,getSize().height-BottomSep+3*fm.getHeight()/2);
		g.drawString(XLabel2,getSize().width/2+40,getSize().height-2*fm.getHeight()/3);
		
		g.setColor(Color.white);  //Title
		int xtitle = 35;
		g.drawString(TITLE,xtitle-20,21);
				
		String tempf1 = "",tempf2 = "",tempf3 = "",tempf4 = "";
		// Band width is the distance between the two edges; negative values match no unit branch
		// and leave its text empty.
		double BW3 = BW2 - BW1;
		
		if (BW1 >= 1e12) tempf1 =" = " + MaestroA.rounder((BW1)/(1e12),3) +" [THz]";
		else if ((BW1 < 1e12)&&(BW1 >= 1e9)) tempf1 = " = " + MaestroA.rounder((BW1)/(1e9),3) +" GHz";
		else if ((BW1 < 1e9)&&(BW1 >= 1e6)) tempf1 = " = " + MaestroA.rounder((BW1)/(1e6),3) +" MHz";
		else if ((BW1 < 1e6)&&(BW1 >= 1e3)) tempf1 = " = " + MaestroA.rounder((BW1)/(1e3),3) +" kHz";
		else if ((BW1 < 1e3)&&(BW1 >= 0)) tempf1  = " = " + MaestroA.rounder(BW1,3) +" Hz";
		
		if (BW2 >= 1e12) tempf2 =" = " + MaestroA.rounder((BW2)/(1e12),3) +" [THz]";
		else if ((BW2 < 1e12)&&(BW2 >= 1e9)) tempf2 = " = " + MaestroA.rounder((BW2)/(1e9),3) +" GHz";
		else if ((BW2 < 1e9)&&(BW2 >= 1e6)) tempf2 = " = " + MaestroA.rounder((BW2)/(1e6),3) +" MHz";
		else if ((BW2 < 1e6)&&(BW2 >= 1e3)) tempf2 = " = " + MaestroA.rounder((BW2)/(1e3),3) +" kHz";
		else if ((BW2 < 1e3)&&(BW2 >= 0)) tempf2 = " = " + MaestroA.rounder(BW2,3) +" Hz";
		
		if (!BigBand){
			if (BW3 >= 1e12) tempf3 =" = " + MaestroA.rounder((BW3)/(1e12),3) +" [THz]";
			else if ((BW3 < 1e12)&&(BW3 >= 1e9)) tempf3 = " = " + MaestroA.rounder((BW3)/(1e9),3) +" GHz";
			else if ((BW3 < 1e9)&&(BW3 >= 1e6)) tempf3 = " = " + MaestroA.rounder((BW3)/(1e6),3) +" MHz";
			else if ((BW3 < 1e6)&&(BW3 >= 1e3)) tempf3 = " = " + MaestroA.rounder((BW3)/(1e3),3) +" kHz";
			else if ((BW3 < 1e3)&&(BW3 >= 0)) tempf3 = " = " + MaestroA.rounder(BW3,3) +" Hz";
			}
		else {
			// For a wide band the width is shown as a lower bound, with ">" instead of "=".
			if (BW3 >= 1e12) tempf3 =" > " + MaestroA.rounder((BW3)/(1e12),3) +" [THz]";
			else if ((BW3 < 1e12)&&(BW3 >= 1e9)) tempf3 = " > " + MaestroA.rounder((BW3)/(1e9),3) +" GHz";
			else if ((BW3 < 1e9)&&(BW3 >= 1e6)) tempf3 = " > " + MaestroA.rounder((BW3)/(1e6),3) +" MHz";
			else if ((BW3 < 1e6)&&(BW3 >= 1e3)) tempf3 = " > " + MaestroA.rounder((BW3)/(1e3),3) +" kHz";
			else if ((BW3 < 1e3)&&(BW3 >= 0)) tempf3 = " > " + MaestroA.rounder(BW3,3) +" Hz";
			}
			
		if (xRef >= 1e12) tempf4 =" = " + MaestroA.rounder((xRef)/(1e12),3) +" [THz]";
		else if ((xRef < 1e12)&&(xRef >= 1e9)) tempf4 = " = " + MaestroA.rounder((xRef)/(1e9),3) +" GHz";
		else if ((xRef < 1e9)&&(xRef >= 1e6)) tempf4 = " = " + MaestroA.rounder((xRef)/(1e6),3) +" MHz";
		else if ((xRef < 1e6)&&(xRef >= 1e3)) tempf4 = " = " + MaestroA.rounder((xRef)/1e3,3) +" kHz";
		else if ((xRef < 1e3)&&(xRef >= 0)) tempf4 = " = " + MaestroA.rounder(xRef,3) +" Hz";			
		
		// The readout block starts 5 pixels after the end of the title, in rows at y 15, 30 and
		// 45.
		int xx1 = xtitle+fm.stringWidth(TITLE)+5;
		int yy1 = 15;
		int yy2 = 30;
		int yy3 = 45;
		
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint( // green marker beside the reference frequency label
			RenderingHints.KEY_ANTIALIASING, 
			RenderingHints.VALUE_ANTIALIAS_ON);

		g.setColor(Color.green);
		MaestroG.fillCircle(xx1-8,yy3-5,6,g);
		g.setColor(Color.black);
		MaestroG.drawCircle(xx1-8,yy3-5,6,g);
		g2d.setRenderingHint(
			RenderingHints.KEY_ANTIALIASING, 
			RenderingHints.VALUE_ANTIALIAS_OFF);
		
		g.setColor(Color.white);
		// A bracket to the left of the first two rows, which hold the edge frequencies and the
		// band width.
		g.drawLine(xx1-10,5,xx1-10,30);
		g.drawLine(xx1-10,5,xx1-5,5);
		g.drawLine(xx1-10,30,xx1-5,30);
		
		MaestroG.subscripter("F","1",""+tempf1,g,11,xx1,yy1);		
		MaestroG.subscripter("F","2",""+tempf2,g,11,xx1+fm.stringWidth("F1"+tempf1)+15,yy1);	
		
				
		MaestroG.subscripter("F","",""+tempf4,g,11,xx1,yy3);	
		// plot can shrink the arrays without resetting scan_index, so it is clamped to the last
		// point.
		MaestroG.subscripterSS3("| "+Gamma,"","( F ) | = " + MaestroA.rounder(y[Math.min(scan_index,NumPoints-1)],4),g,11,xx1+5+fm.stringWidth("F = 100.100 GHZ"),yy3);	
		
		g.setColor(Color.yellow);
		MaestroG.subscripter("( @ VSWR","",""+" < 1. 5 )",g,11,xx1+fm.stringWidth("B W"+tempf3),yy2);			
		MaestroG.subscripter("B W","",""+tempf3,g,11,xx1,yy2);			

		g.setColor(Color.yellow);
		// X1 and X2 are centred on the left and right edges of the box.
		g.drawString(X1,LeftMargin-fm.stringWidth(X1)/2,getSize().height-BottomSep+3*fm.getHeight()/2);
		g.drawString(X2,getSize().width-RightMargin-fm.stringWidth(X2)/2,getSize().height-BottomSep+3*fm.getHeight()/2);
		g.setColor(Color.white);
		g.drawLine(LeftMargin + (getSize().width-RightMargin-LeftMargin)/2,getSize().height-BottomSep,LeftMargin + (getSize().width-RightMargin-LeftMargin)/2,getSize().height-BottomSep+5);
		
		g.setColor(Color.yellow);
		// Long labels are pinned near the left edge instead of right-aligned against the box.
		g.drawString(Y1,Math.max(4,LeftMargin-fm.stringWidth(Y1))-7,getSize().height-BottomSep+5);
		g.drawString(Y2,Math.max(4,LeftMargin-fm.stringWidth(Y2))-7,TopSep+4);
		g.setColor(Color.white); //Y4 labels (0.2)
		// The label sits beside the full-width grid line that drawAxis draws at yband2.
		g.drawString(Y4,LeftMargin-fm.stringWidth(Y4)-7,yband2+4);
		
		g.setFont(font3);
		g.drawString("| "+Gamma+" |",12,100);
		
		
		g.setColor(Color.black);
		
	}
	
	protected void drawAxis(Graphics g){
		// VPos is the bottom edge of the box; the frame lines run 5 pixels past it and past the
		// left edge to form end ticks.
		VPos = getSize().height-BottomSep;
		
		g.setColor(Color.white); 	   
		g.drawLine(LeftMargin,TopSep,LeftMargin,getSize().height-BottomSep+5);
		g.drawLine(getSize().width-RightMargin,TopSep,getSize().width-RightMargin,getSize().height-BottomSep+5);
		g.drawLine(LeftMargin-5,TopSep,getSize().width-RightMargin,TopSep);
		g.drawLine(LeftMargin-5,VPos,getSize().width-RightMargin,VPos);
		// The middle tick is 10 pixels long, twice the others, and white instead of gray.
		g.drawLine(LeftMargin-10,yband5,LeftMargin,yband5); //.5
		
		g.setColor(Color.lightGray);
		g.drawLine(LeftMargin-5,yband1,LeftMargin,yband1); //.1
		g.drawLine(LeftMargin-5,yband2,getSize().width-RightMargin,yband2); //.2
		g.drawLine(LeftMargin-5,yband3,LeftMargin,yband3); //.3
		g.drawLine(LeftMargin-5,yband4,LeftMargin,yband4); //.4
		g.drawLine(LeftMargin-5,yband6,LeftMargin,yband6); //.6
		g.drawLine(LeftMargin-5,yband7,LeftMargin,yband7); //.7
		g.drawLine(LeftMargin-5,yband8,LeftMargin,yband8); //.8
		g.drawLine(LeftMargin-5,yband9,LeftMargin,yband9); //.9
					
	}
	
	public final synchronized void setXLabel(String XLabel){
		this.XLabel = XLabel;
	}
	
	public final synchronized void setYLabel(String YLabel){
		this.YLabel = YLabel;
	}
	
	public final synchronized void setTitle(String TITLE){
		this.TITLE = TITLE;
	}

	public void setWZero(boolean IsWZero){
		this.IsWZero = IsWZero;
	}
	
	public final synchronized void setLabels(String TITLE, String XLabel, String YLabel, String ZLabel){
		this.TITLE = TITLE;
		this.YLabel = YLabel;
		this.XLabel = XLabel;
		this.ZLabel = ZLabel;
	}
	
	/**
	 * The arrays are reallocated only when the length changes, otherwise they are overwritten in
	 * place. ydata must hold at least as many values as xdata, or the copy throws.
	 */
	public void plot(double[] xdata, double[] ydata){	
		if(NumPoints!=xdata.length){
			NumPoints = xdata.length;
			x = new double[NumPoints];
			y = new double[NumPoints];
			xx = new int[NumPoints];
			yy = new int[NumPoints];
		}
		for(int i=0; i<NumPoints; i++){
			x[i]=xdata[i];
			y[i]=ydata[i];
		}
		
		repaint();
	}
	
	/**
	 * BW1 and BW2 are the band-edge frequencies for the markers and readouts; BigBand turns the
	 * band-width text into a lower bound.
	 */
	public void setBand(double BW1, double BW2, int BWpos1, int BWpos2, boolean BigBand){
		this.BW1 = BW1;
		this.BW2 = BW2;
		this.BWpos1 = BWpos1;
		this.BWpos2 = BWpos2;
		this.BigBand = BigBand; 

	}
		
	/**
	 * Fixes both y limits for later passes; if they are equal, ignition's flat-data step still
	 * replaces ymax.
	 */
	public void setYRange(double ymax, double ymin){
		IsYRangeMaxSet = true;
		IsYRangeMinSet = true;
		this.ymax=ymax;
		this.ymin=ymin;
		
	}

	public void setYRangeMin(double ymin){
		IsYRangeMinSet = true;
		this.ymin=ymin;
		
	}
	
	public void setYRangeMax(double ymax){
		IsYRangeMaxSet = true;
		this.ymax=ymax;
	
	}
	
	public void setLabelAxis(boolean flag){
		MilsLabel = flag;
	}

	
	/**
	 * Clears every range flag, so the next ignition takes all limits from the data again.
	 */
	public void setAuto(){
		IsYRangeMaxSet = false;
		IsYRangeMinSet = false;
		IsXRangeMaxSet = false;
		IsXRangeMinSet = false;
	}



	
	/**
	 * scan_index picks the sample in y whose value is shown as the reading; drawTitle clamps it to
	 * the last point.
	 */
	public synchronized void setRefPoint(double xRef, int scan_index){
		this.xRef=xRef;
		this.scan_index = scan_index;
	}
	
	
}
//End Class GraphCanvas
