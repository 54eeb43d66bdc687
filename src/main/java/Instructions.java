/*
 * Draws a fixed help screen: instructions on matching a load with a shunt reactive element, two
 * figures from class-path resources, and a credit block at the bottom. Like the input panel, it
 * paints into an off-screen image it creates on first paint and reuses. The public CLOSE button is
 * exposed so that other code can attach its own listener.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.TextField;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Instructions extends Panel { 
	private static final Color bgcolor = new Color(255, 255, 245);
  public TextField epsilon;
  private Paint paint;
  private Image im;
  private Graphics buf;
  
  private BufferedImage figurec;
  private BufferedImage figured;
  StateVars state;
  public Button bupdate;
  
  public Instructions(StateVars state) {
  	this.state = state;
    setLayout(null);
    setBackground(bgcolor);
    
    // The button is added before two slightly larger panels, so it stays on top and they show as a
    // light-grey inner and a black outer frame.
    bupdate = new Button("CLOSE");
    bupdate.setBackground(new Color(240, 240, 255));
    add(bupdate);
    int buttonx = 490;
    int buttony = 390;
    int buttonwide = 70;
    int buttonheight = 27;
    bupdate.setBounds(buttonx, buttony, buttonwide, buttonheight);
    // construct empty panel
    Panel ps7 = new Panel();
    ps7.setBackground(Color.lightGray);
    add(ps7);
    ps7.setBounds(buttonx - 1, buttony - 1, buttonwide + 2, buttonheight + 2);
    // construct empty panel
    Panel ps8 = new Panel();
    ps8.setBackground(Color.black);
    add(ps8);
    ps8.setBounds(buttonx - 2, buttony - 2, buttonwide + 4, buttonheight + 4);
  }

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
	
	public void update(Graphics g) {
	  paint(g);
	} 
	
	/**
	 * Wipes the on-screen area at once, then asks for a repaint, which redraws from the buffer.
	 */
	public void clear() {
	  Graphics g = getGraphics();
	  g.clearRect(0, 0, getSize().width, getSize().height);
	  g.dispose();
	  repaint();
	}
	
	public void drawCanvas(Graphics g) {

	  Graphics2D g2d = (Graphics2D)g;

	  g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
											 RenderingHints.VALUE_ANTIALIAS_ON);
	  
	  g.clearRect(0, 0, getSize().width - 1, getSize().height - 1);
	  
	  //save the bigger-font flag and turn it off while drawing
  	boolean saveOldFlag = MaestroG.useBiggerFont;
  	MaestroG.useBiggerFont = false;
  	
	  g.setColor(Color.black);
	  g.setFont(state.ttfFont.deriveFont(Font.BOLD, 16.0f));

		//starting position variables
		int startingX = 0;
		int startingY = 0;
		int deltaY = 0;
		
	  try {
		// Both figures are read again on each redraw; an IOException is printed and the text is
		// still drawn.
		figurec = ImageIO.read(this.getClass().getResource("figurec.gif"));
		figured = ImageIO.read(this.getClass().getResource("figured.gif"));
	  } catch (IOException e) {
		e.printStackTrace();
	  }

	  g.drawString("Instructions", 20, 25);

	  g.setColor(Color.red);
	  g.setFont(state.ttfFont.deriveFont(Font.BOLD, 15.0f));
	  g.drawString("Input", 25, 60);
	  g.setColor(Color.black);
	  g.setFont(state.ttfFont.deriveFont(14.0f));
	  startingX = 25;
	  startingY = 90;
	  deltaY = 20;

	  //set to small font
  	g.setFont(state.ttfFont.deriveFont((float)12));
	  FontMetrics fmSmall = g.getFontMetrics();

  	//set to normal font
  	g.setFont(state.ttfFont.deriveFont((float)14));
	  FontMetrics fmNormal = g.getFontMetrics();

	  // Offset for the second subscript call: width of the first part in the 14-point font plus
	  // the subscript "0" in the 12-point font, so "ε" starts right after "Z₀ and ".
	  int lineLength = fmNormal.stringWidth("Line Parameters (Z and ");
		lineLength = lineLength + fmSmall.stringWidth("0");

		MaestroG.subscripter("Line Parameters (Z", "0", " and ",
			g, 14, startingX, startingY);
		MaestroG.subscripter("\u03B5", "r", ")",
			g, 14, startingX+lineLength, startingY);

		MaestroG.subscripter("Load Impedance Z", "L", "",
			g, 14, startingX, startingY+10+deltaY);

		// Right-hand text column starts at x=391, with 25-pixel line spacing; gaps in the
		// multipliers (3, 6, 9) leave blank lines between paragraphs.
		startingX = 391;
		startingY = 20;
		deltaY = 25;
		
	  g.drawString("The goal is to match the feedline to the load by",
		 startingX, startingY);
	  g.drawString("inserting a shunt reactive element at an appropriate",
		 startingX, startingY+deltaY);
	  g.drawString("location.  Two solutions exist:",
		 startingX, startingY + 2*deltaY);

	  // draw (a) d1 ...
	  lineLength = fmNormal.stringWidth("    (a) d is selected such that y(");
		lineLength = lineLength + fmSmall.stringWidth("1");
		MaestroG.subscripter("    (a) d", "1", " is selected such that y(",
			g, 14, startingX, startingY + 4*deltaY );
		
		MaestroG.subscripter(" d", "1", ") = 1+ jx,",
			g, 14, startingX + lineLength, startingY + 4*deltaY );

	  // draw and then C is selected such that WCZ0 = x
	  lineLength = fmNormal.stringWidth(
				"        and then C is selected such that WCZ = x");
		// This width is not used below, because the line it measures is drawn in a single call.
		lineLength = lineLength + fmSmall.stringWidth("D");

		MaestroG.subscripter("        and then C is selected such that \u03C9CZ", 
			"0", " = x.", g, 14, startingX, startingY + 5*deltaY );

	  // draw (b) d2...
	  lineLength = fmNormal.stringWidth("    (b) d is selected such that y(");
		lineLength = lineLength + fmSmall.stringWidth("2");
		MaestroG.subscripter("    (b) d", "2", " is selected such that y(",
			g, 14, startingX, startingY + 7*deltaY );
		MaestroG.subscripter(" d", "2", ") = 1 - jx,",
			g, 14, startingX + lineLength, startingY + 7*deltaY );

	  // draw and then L is selected such that Z0/WL = x
		MaestroG.subscripter("         and then L is selected such that Z",
			"0", "/\u03C9L = x.",
			g, 14, startingX, startingY + 8*deltaY );

		g.drawString("The final output is a plot of | \u0393 |, as seen by",
			startingX, startingY + 10*deltaY );	
	  g.drawString("the feedline, as a function of frequency.",
			startingX, startingY + 11*deltaY );
	 
	  g.drawImage(figurec, 20, 150, this);
	  g.drawImage(figured, 20, 300, this);
	  drawCopyRight(g);
		
	  // set back to old value
  	MaestroG.useBiggerFont = saveOldFlag;
	}

	/**
	 * Places three 20-pixel-spaced lines in a block starting 70 pixels above the bottom edge, then
	 * draws rules above and to the right of it. The right rule's x is the measured width of the
	 * widest line plus 35.
	 */
	public void drawCopyRight(Graphics g) {
		int deltaY = 20;
		int startingY = getSize().height-70;
		int startingX = 0;

		int lineLength;
		
		g.setColor(Color.black);

		g.setColor(Color.black);
		g.setFont(state.ttfFont.deriveFont((float)14));
		FontMetrics fm = g.getFontMetrics();

		g.drawString("Applet Design: Jordan Ellery", startingX + 15, 
			startingY + deltaY);

		MaestroG.superscripter("Interactive Java", "TM", 
			" platform:  www.wavelab.example", g, 14, startingX + 15, 
			startingY + 2*deltaY);
			
		//compute width of last line	
		lineLength = fm.stringWidth("Interactive JavaTM platform:  www.wavelab.example");
		lineLength = lineLength + 10;
		
		g.setFont(state.ttfFont.deriveFont((float)14));
		g.drawString("All Rights Reserved", startingX + 15, 
			startingY + 3*deltaY);

		// line above the text
		g.drawLine(startingX, startingY, startingX+lineLength+25, startingY);
		// line to the right of the text, down to 4*deltaY
		g.drawLine(startingX+lineLength+25, startingY, 
			startingX+lineLength+25, startingY+4*deltaY);
		
	}
	
}
