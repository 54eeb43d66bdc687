/*
 * Shows two text rows about a probe point on a transmission line next to a small icon in the left
 * quarter of the panel. setxpos writes the position d, the distance 0.5 λ - d and their phases 2βd
 * straight into the two labels. set replaces them with free text, as SmithPanel2 does with the
 * probe's z, y and Γ. The mode chosen by setmode only picks the icon: arcs in mode 1, a red cross
 * in mode 2, blank otherwise. SmithPanel2 sets mode 1 after setxpos and mode 2 after set.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;


class SmithProbe2 extends Panel {

// Creates a panel with some stuff on it
  Label[] lab;
  private int mode;
  private static final Color bcolor = new Color (236,236,236);
 
  SmithProbe2(int width, int height) {
    setLayout(null);
    setBackground(bcolor);

    Font labfont = TheFonts.sanSerif11;

    Panel p = new Panel();
    p.setLayout(new GridLayout(2,1));

    lab = new Label[2];
    lab[0] = new Label(" ",Label.LEFT);
    lab[1] = new Label(" ",Label.LEFT);
    lab[0].setFont(labfont);  
    lab[1].setFont(labfont);
    
    p.add(lab[0]);
    p.add(lab[1]);
    add(p);
    
    // The labels stay visible in every mode and start 25 pixels in, so the icon shows on their
    // left.
    p.setBounds(25,1,width-25,height-1); 

    mode = 1;
    // Fills the labels for position zero, so they are not blank before the first update.
    setxpos(0.);
}  

  
//////////////////////////////////////////////////////////////
//////         Mouse Button & B'ground Function           ////
//////////////////////////////////////////////////////////////
public void paint(Graphics g) {
	int width = getSize().width;
	int height = getSize().height;

	g.setColor(Color.black);
	
 g.setColor(Color.white);
 g.drawLine(0,0,width-2,0);
 g.drawLine(0,0,0,height-1);

 g.setColor(bcolor);
	g.fillRect(1,1,width-2,height-2);
	draw_icon(g);

}

  public void update(Graphics g) {
    draw_icon(g);
  } 
  

  public void setxpos(double xpos){
	  // Folding works on a copy, so the caller's value is untouched. For example, 0.8 shows as d'
	  // = 0.3, with 0.3 × 4π ≈ 3.7699 rad = 216°.
	  double txpos=xpos;
	  if (xpos<=0.5){
	  lab[0].setText("d = "+MaestroA.rounder(txpos,4)+"\u03bb  \u00A6  2\u03B2 d = "+MaestroA.rounder(txpos*4*Math.PI,4)+" rad = "+MaestroA.rounder(txpos * 4 * 180.0,4)+"\u00ba");
	  lab[1].setText("0.5\u03bb-d = "+MaestroA.rounder(0.5-txpos,4)+"\u03bb  \u00A6  2\u03B2 (0.5\u03bb-d) = "+MaestroA.rounder((0.5-txpos)*4*Math.PI,4)+" rad = "+MaestroA.rounder((0.5 - txpos) * 4 * 180.0,4)+"\u00ba");
	 repaint();
	  }
	  else{
		    while(txpos>0.5)
		      { txpos -= 0.5;
		    }		    
		  lab[0].setText("d' = "+MaestroA.rounder(txpos,4)+"\u03bb  \u00A6  2\u03B2 d' = "+MaestroA.rounder(txpos*4*Math.PI,4)+" rad = "+MaestroA.rounder(txpos * 4 * 180.0,4)+"\u00ba");
		  lab[1].setText("0.5\u03bb-d' = "+MaestroA.rounder(0.5-txpos,4)+"\u03bb  \u00A6 2\u03B2 (0.5\u03bb-d') = "+MaestroA.rounder((0.5-txpos)*4*Math.PI,4)+" rad = "+MaestroA.rounder((0.5-txpos)*4*180,4)+"\u00ba");
		     repaint();
	  }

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
 
private void draw_icon(Graphics g) {

// Limits drawing to a strip of a quarter of the width starting at x 2, which is 76 pixels for the
// 306-wide panel SmithPanel2 builds.
g.clipRect(2,2,getSize().width/4,getSize().height-2); // to avoid drawing outside the rectangle

  if (mode == 1) {  	
      g.setColor(bcolor);
      g.fillRect(1,1,25,35);
      
      double depth;
      
      g.getFontMetrics();
      
      depth=12;
      Color newred = new Color(250,0,0);
      MaestroG.drawArcThick(g,5.0,5.0,depth,40.0,180.0,3, newred);
      
      depth=12;
      Color newgreen = new Color(0,220,0);
      MaestroG.drawArcThick(g,5.0,5.0+22,depth,40.0,180.0,3, newgreen);
  }
  else if (mode == 2) {
      // The cross sits 15 pixels in and is centred vertically, at y 22 for a 45-pixel height.
      int x = 15;
      int y = getSize().height/2;
      g.setColor(bcolor);
      g.fillRect(1,1,30,39);
      plot_red_cross(g,x,y);
  }
   else {  	
      g.setColor(bcolor);
      g.fillRect(1,1,30,35);
  }
  g.dispose();
}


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
 * Unlike SmithProbe, the labels are not hidden here; only the icon changes with the mode.
 */
public synchronized void setmode(int mode) {
	this.mode = mode;
	repaint();
}

} // End of class
