/*
 * Draws a small status strip for a probe point on a transmission line: the stored position d, in
 * wavelengths, becomes text for d, 0.5 λ - d and their phases 2βd, drawn beside a red and a green
 * arc icon. A hidden two-row label panel takes over the display in mode 2, where draw_icon only
 * clears the panel. setmode switches between these views and repaints, and setxpos stores a new
 * position and repaints. Both paint and update go through draw_icon, which clears the whole panel
 * first.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.RenderingHints;

class SmithProbe extends Panel {

// Creates a panel with some stuff on it
  Label[] lab;
  private int mode;
  private static final Color bcolor = new Color (236,236,236);
  /**
   * Probe position in wavelengths. draw_icon folds values above 0.5 down in place, so after a
   * repaint in mode 1 this field holds the folded value.
   */
  private double xpos_update;
  private Panel p;
 
  SmithProbe(int width, int height) {
    setLayout(null);
    setBackground(bcolor);
    xpos_update=0.;

    Font labfont = TheFonts.sanSerif11;

    // Sub-panel holding the two label rows, kept as a field so setmode can show or hide it.
    p = new Panel();
    p.setLayout(new GridLayout(2,1));

    lab = new Label[2];
    lab[0] = new Label(" ",Label.LEFT);
    lab[1] = new Label(" ",Label.LEFT);
    lab[0].setFont(labfont);  
    lab[1].setFont(labfont);
    
    p.add(lab[0]);
    p.add(lab[1]);
    add(p);
    // The labels show only in mode 2; in mode 1 the text is drawn on the panel itself.
    p.setVisible(false);
    // Starts 25 pixels in, leaving a strip on the left uncovered by the labels.
    p.setBounds(25,1,width-25,height-1); 

    mode = 1;
}  

  
//////////////////////////////////////////////////////////////
//////         Mouse Button & B'ground Function           ////
//////////////////////////////////////////////////////////////
public void paint(Graphics g) {
	int width = getSize().width;
	int height = getSize().height;
	g.setColor(bcolor);
	g.fillRect(1,1,width-2,height-2);
	draw_icon(g);

}

  /**
   * Skips the background fill done in paint; draw_icon clears the panel itself, so no stale text
   * stays behind.
   */
  public void update(Graphics g) {
    draw_icon(g);
  } 
  

  public void setxpos(double xposnew){
	  	xpos_update=xposnew;
	  	repaint();
  }
 
//////////////////////////////////////////////////////////////
//////           Label Functions                          ////
//////////////////////////////////////////////////////////////
 
  public void set(String str1, String str2) { 
  	lab[0].setText(str1);
	lab[1].setText(str2);
  }
//////////////////////////////////////////////////////////////
//////            Method Functions                        ////
//////////////////////////////////////////////////////////////
 
/* shows a compass diagram of the angles and distances travelled in the transmissonline
 */
private void draw_icon(Graphics g) {

  String temp1,temp2,temp3,temp4;

	// cast up to graphics 2D for the nice anti-aliased graphics.
  Graphics2D g2d = (Graphics2D) g;
  g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
  
// do this to clear the panel nay matter what
  g.clearRect(0,0,getSize().width,getSize().height);

  if (mode == 1) {
     
      if (xpos_update<=0.5){
    	  temp1 = "d = " + MaestroA.rounder(xpos_update,4) + " \u03bb";
    	  temp2 = "0.5 \u03bb - d = " + MaestroA.rounder(0.5 - xpos_update,4) + " \u03bb";
    	  // With d in wavelengths, 2βd equals 4π d, and the same angle in degrees is 720 d. For
    	  // example, d = 0.2 gives about 2.5133 rad and 144°.
    	  temp3 = "2\u03B2 d = " + MaestroA.rounder(xpos_update * 4 * Math.PI,4) + " rad = " + MaestroA.rounder(xpos_update * 4 * 180.0,4) + "\u00ba";
    	  temp4 = "2\u03B2 (0.5 \u03bb - d) = " + MaestroA.rounder((0.5 - xpos_update) * 4 * Math.PI,4) + " rad = " + MaestroA.rounder((0.5 - xpos_update) * 4 * 180.0,4) + "\u00ba";
      }
      else {
  		    // Subtracts half wavelengths until the value is at or below 0.5, so 0.7 becomes 0.2
  		    // and 1.0 becomes 0.5, not 0. Negative positions take the first branch unchanged.
  		    while(xpos_update>0.5)
  		      { xpos_update -= 0.5;
  		      
  		    }
  		  	temp1 = "d' = " + MaestroA.rounder(xpos_update ,4) + " \u03bb";
  		  	temp2 = "0.5 \u03bb - d' = " + MaestroA.rounder(0.5 - xpos_update,4) + " \u03bb";
  		  	temp3 = "2\u03B2 d' = " + MaestroA.rounder(xpos_update * 4 * Math.PI,4) + " rad = " + MaestroA.rounder(xpos_update * 4 * 180.0,4) + "\u00ba";
  		  	temp4 = "2\u03B2 (0.5 \u03bb - d') = " + MaestroA.rounder((0.5 - xpos_update) * 4 * Math.PI,4) + " rad = " + MaestroA.rounder((0.5 - xpos_update) * 4 * 180.0,4) + "\u00ba";
          }
      g.setColor(bcolor);
      g.fillRect(1,1,22,28);


      double depth;
      
      g.getFontMetrics();
      
      depth=10;
      Color newred = new Color(250,0,0);
      // The red arc sits by the top text row at y 12, and the green arc 16 pixels lower sits by
      // the second row at y 30.
      MaestroG.drawArcThick(g,5.0,4.0,depth,40.0,180.0,3, newred);
      
      depth=10;
      Color newgreen = new Color(0,220,0);
      MaestroG.drawArcThick(g,5.0,4.0+16,depth,40.0,180.0,3, newgreen);
	  g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
	  
      g.setColor(Color.black);                   	      
      MaestroG.subscripter(temp1, "" , "", g , 11, 25, 12);
      MaestroG.subscripter(temp2, "" , "", g , 11, 25, 30);
      g.setColor(Color.red.darker());  
      MaestroG.subscripter(temp3, "" , "", g , 11,150, 12);
      g.setColor(Color.blue.darker());          
      MaestroG.subscripter(temp4, "" , "", g , 11,150, 30);
	}
  else if (mode == 2) {
      // nothing is drawn in this mode
  }
   else {	  
      // Any other mode blanks only the icon strip; the clearRect above has already emptied the
      // rest.
      g.setColor(bcolor);
      g.fillRect(1,1,25,28);
  }
  g.dispose();
}


/**
 * Draws a gray 13 by 5 and 5 by 13 outline, a white fill one pixel inside it, then red 9-pixel
 * lines crossing at (x, y).
 */
public static void plot_red_cross(Graphics g, int x, int y) {
    g.setColor(Color.gray);
    g.fillRect(x-6,y-2,13,5);
    g.fillRect(x-2,y-6,5,13);
    g.setColor(Color.white);
    g.fillRect(x-5,y-1,11,3);
    g.fillRect(x-1,y-5,3,11);
    g.setColor(Color.red);
    g.drawLine(x-4,y,x+4,y);
    g.drawLine(x,y-4,x,y+4);
}

/**
 * Mode 1 shows arcs and distances, mode 2 shows the two label rows, and any other value blanks
 * the icon strip.
 */
public synchronized void setmode(int mode) {
	this.mode = mode;
	p.setVisible(mode == 2);
	repaint();
}

} // End of class
