import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

////////////////////////////////////////////////////////////////

// The class acts as an interface to the canvas and the panes around it
public class SmithPanel2 extends Panel implements MouseListener, MouseMotionListener, ItemListener {
  public SmithCanvas2 sc;   // the canvas for drawing the smith chart
  public SmithMan2 sm; // the pane showing the load and input values
  private SmithProbe2 sp; // the probe pane showing distances and angles along the line
  public SmithControls2 scon; // the check boxes selecting what is drawn on the chart

  private static final Color bgcolor = Color.white;  
  public Button reduce; //button to reduce the size of the form
  public Button colore; //button to change the colour scheme
  public boolean colore_dark;
  protected static final Font buttonfont = TheFonts.sanSerif11;
  
// Constructor
  public SmithPanel2() {
	  // With no layout manager, every child keeps the fixed pixel bounds given below, so positions
	  // and sizes must be changed by hand together.
	  setLayout(null);
	  setFont(TheFonts.sanSerif14);

	  // The buttons are added before the canvas they overlap, and AWT keeps earlier-added
	  // components on top, so they stay visible over the chart.
	  reduce = new Button("Reduce");
	  add(reduce);
	  reduce.setBackground(Color.white);
	  reduce.setBounds(7,7,50,20);
	  reduce.setFont(buttonfont);
			   
	  colore = new Button("Color");
	  add(colore);
	  colore.setBackground(Color.white);
	  colore.setBounds(520,7,40,20);
	  colore.setFont(buttonfont);
	  colore_dark=false;
	  
	  this.setBackground(bgcolor);    
    
	  sc = new SmithCanvas2();
	  add(sc);
	  sc.setBounds(5,5,557,557);

	  // The size passed to the constructor matches the bounds set just below, so the two must be
	  // changed together.
	  sm = new SmithMan2(242,97);
	  add(sm);
	  sm.setBounds(6,568,242,97);  

	  sp = new SmithProbe2(306,45);
	  add(sp);
	  sp.setBounds(254,568,306,45); 
    
	  scon = new SmithControls2();
	  add(scon);
	  scon.setBounds(254,619,307,47);   
            
//		The following 3 panels are used to divide the panes
	 Panel pgraph1 = new Panel();
	 pgraph1.setBackground(Color.black);
	 add(pgraph1);
	 pgraph1.setBounds(5,567,245,100);

	 Panel pgraph2 = new Panel();
	 pgraph2.setBackground(Color.black);
	 add(pgraph2);
	 pgraph2.setBounds(253,567,309,48);

	 Panel pgraph4 = new Panel();
	 pgraph4.setBackground(Color.black);
	 add(pgraph4);
	 pgraph4.setBounds(253,618,309,49);

    // Begin listening for events 
    sc.addMouseListener(this);
    sc.addMouseMotionListener(this);

    // Every check box reports to itemStateChanged, which hands the event to cricket_2.
    scon.imp.addItemListener(this);
    scon.adm.addItemListener(this);
    scon.swr.addItemListener(this);
    scon.swrline.addItemListener(this); 
}


//////////////////////////////////////////////////////////////
//////         Graphics Setting Functions                ////
//////////////////////////////////////////////////////////////
 public void paint(Graphics g) {
 } 


//////////////////////////////////////////////////////////////
//////            Method Events Functions                //////
////                                                        //
// complex functions for the smith chart
 public synchronized void setZin(Complex Zin) {
	sc.setZin(Zin);
	sm.setZin(Zin);
}

 public synchronized void setYin(Complex Yin) {
	sc.setYin(Yin);
	sm.setYin(Yin);
}

 /**
  * This normalizes by the line impedance before plotting. For example, Zin = 100+j50 with Z0 = 50
  * gives z = 2+j1.
  */
 public synchronized void setZin(Complex Zin, double Z0) {
	setZin( Complex.Divide(Zin,Z0) );
}

 /**
  * Admittance is normalized by multiplying by Z0, since y = Y*Z0.
  */
 public synchronized void setYin(Complex Yin, double Z0) {
	setYin( Complex.Multiply(Yin,Z0) );
}

 public synchronized void setZin(Complex Zin, Complex Z0) {
	setZin( Complex.Divide(Zin,Z0) );
}

 public synchronized void setYin(Complex Yin, Complex Z0) {
	setYin( Complex.Multiply(Yin,Z0) );
}

 public synchronized void setZL(Complex ZL) {
	sc.setZL(ZL);
	sm.setZL(ZL);
}

 public synchronized void setZL(Complex ZL, double Z0) {
	setZL( Complex.Divide(ZL,Z0) );
}

 public synchronized void setZL(Complex ZL, Complex Z0) {
	setZL( Complex.Divide(ZL,Z0) );
}  

 public synchronized void setYL(Complex YL) {
 	sc.setYL(YL);
 	sm.setYL(YL);  
}

 public synchronized void setYL(Complex YL, double Z0) {
	setYL( Complex.Multiply(YL,Z0) );
}

 public synchronized void setYL(Complex YL, Complex Z0) {
	setYL( Complex.Multiply(YL,Z0) );
}

 
 /**
  * These flag setters only forward to the canvas and do not repaint it; the caller has to trigger
  * the redraw.
  */
 public synchronized void set_swr_circle(boolean arg) {sc.set_swr_circle(arg);}
 
 public synchronized void set_swr_line(boolean arg) {sc.set_swr_line(arg);}

 public synchronized void set_impedance(boolean arg) {sc.set_impedance(arg);}     

 public synchronized void set_admittance(boolean arg) {sc.set_admittance(arg);}
     
 public synchronized void setZL(boolean arg) {
	sc.setZL(arg);
}

 public synchronized void setYL(boolean arg) {
	sc.setYL(arg);
}

 public synchronized void setZin(boolean arg) {
	sc.setZin(arg);
}

 public synchronized void setYin(boolean arg) {
	sc.setYin(arg);
} 

 /**
  * The mode is set after the position so that the probe shows the distance readout.
  */
 public synchronized void setxpos(double xpos) {
/*
 *  Used for changing the position of the probe line.
 */
	sc.setxpos(xpos);
	sp.setxpos(xpos);
	sp.setmode(1);
}

// button calls for mouse events and actions
 public void mouseDragged(MouseEvent evt) {
}

 public void mouseMoved(MouseEvent evt) {  
}

//////////////////////////////////////////////////////////////
 public void mouseClicked(MouseEvent evt) {
}

 public void mouseEntered(MouseEvent evt) {
}

 public void mouseExited(MouseEvent evt) {
}

 public void mousePressed(MouseEvent evt) {
}

 public void mouseReleased(MouseEvent evt) {
}

 public void itemStateChanged(ItemEvent evt) {
	cricket_2(evt);
}


//////////////////////////////////////////////////////////////
//////             Mechanism Functions                    ////
//////////////////////////////////////////////////////////////

 private void cricket_1() { // Small routine for screen output
	String str1 = "z = " + sc.getZProbe().toString(0,5) + "       y = " + Complex.Divide(1.0, sc.getZProbe()).toString(0,5);
	String str2 = "\u0393 = " + sc.getGammaProbe().toString(1,5);
	sp.setmode(2);
	sp.set(str1,str2);
}


 /**
  * Choosing impedance or admittance switches both the chart and the value pane to the same mode,
  * whatever the check box state. The pane is then refilled from the canvas's current values, so
  * both views agree.
  */
 private void cricket_2(ItemEvent evt) {
	// Process the event
	if(evt.getSource()==scon.imp)
	{
		sc.set_impedance(scon.imp.getState());
		sc.setMode(1);
		sm.setMode(1);
		sm.setZL(sc.getZL());
		sm.setZin(sc.getZin());
	}
	else if(evt.getSource()==scon.adm)
	{
		sc.set_admittance(scon.adm.getState());
		sc.setMode(2);
		sm.setMode(2);
		sm.setZL(sc.getZL());
		sm.setYin(sc.getYin());
	}
	else if(evt.getSource()==scon.swr)
	{
		sc.set_swr_circle(scon.swr.getState());
	}
	else if(evt.getSource()==scon.swrline)
	{
		sc.set_swr_line(scon.swrline.getState());
	}
	// All four sources end here, so every check box change redraws both the chart and the value
	// pane.
	sc.repaint(); // a forced update()
	sm.repaint();
}
}
