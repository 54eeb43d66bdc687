/*
 * Assembles the Smith chart screen: a chart canvas, a value readout, a probe line and a control
 * strip, laid out at fixed pixel positions. The public setters normalize impedances or admittances
 * by Z0 when given one, then pass the value to both the canvas and the readout so the two agree.
 * Changes to the control checkboxes arrive through itemStateChanged, which updates the canvas
 * flags and both modes. It then resends the canvas's current values to the readout and repaints
 * both.
 */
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

//===========================================================================================

public class SmithPanel extends Panel implements MouseListener,MouseMotionListener,ItemListener  {

/**
 * sc draws the chart, sm shows the numeric readout, sp shows probe text and scon holds the display
 * checkboxes.
 */
public SmithCanvas sc;
public SmithMan sm;
private SmithProbe sp;
public SmithControls scon;
private static final Color bgcolor=Color.white;
public Button instructions,colore;
public boolean colore_dark;
protected static final Font buttonfont=TheFonts.sanSerif11;

//===========================================================================================

  public SmithPanel(){
    
    setLayout(null);
    setFont(TheFonts.sanSerif14);
    instructions=new Button("Instructions");
    add(instructions); instructions.setBackground(Color.white);
    instructions.setBounds(7,7,80,20); instructions.setFont(buttonfont);
    colore=new Button("Color");
    add(colore); colore.setBackground(Color.white);
    colore.setBounds(343,7,50,20); colore.setFont(buttonfont);
    colore_dark=false;
    setBackground(bgcolor);
    
    // Stacked top to bottom: chart 390×390 at y = 5, readout at y = 399, probe at y = 499,
    // controls at y = 542.
    sc=new SmithCanvas();
    this.add(sc);
    sc.setBounds(5,5,390,390);
    sm=new SmithMan(335,95);
    this.add(sm);
    sm.setBounds(6,399,388,95);
    sp=new SmithProbe(337,34);
    this.add(sp);
    sp.setBounds(6,499,388,38);
    scon=new SmithControls();
    this.add(scon);
    scon.setBounds(6,542,388,28);
  	       
    // Each black panel is one pixel larger on every side than the component it backs, e.g. pgraph1
    // (5,398,390,97) around sm (6,399,388,95). They are added after the components, so they sit
    // beneath them in AWT z-order and show only as a thin black frame.
    Panel pgraph1=new Panel(); pgraph1.setBackground(Color.black);
    add(pgraph1); pgraph1.setBounds(5,398,390,97);
    Panel pgraph2=new Panel(); pgraph2.setBackground(Color.black);
    this.add(pgraph2); pgraph2.setBounds(5,498,390,40);
    Panel pgraph4=new Panel(); pgraph4.setBackground(Color.black);
    this.add(pgraph4); pgraph4.setBounds(5,541,390,30);
  
    // The panel listens to canvas mouse events and to all four checkboxes; its mouse handlers do
    // nothing.
    sc.addMouseListener(this);
    sc.addMouseMotionListener(this);
  	scon.imp.addItemListener(this);
    scon.adm.addItemListener(this);
    scon.swr.addItemListener(this);
    scon.swrline.addItemListener(this);

  }
  
  /**
   * Draws nothing itself; everything visible comes from the child components and the backgrounds.
   */
  public void paint(Graphics g) {}
		
//===========================================================================================
//===========================================================================================

public synchronized void setZin(Complex Zin) {
  sc.setZin(Zin);
  sm.setZin(Zin);
}

public synchronized void setYin(Complex Yin) {
  sc.setYin(Yin);
  sm.setYin(Yin);
}

/**
 * Impedances are divided by Z0 and admittances multiplied by it, giving normalized values before
 * forwarding.
 */
public synchronized void setZin(Complex Zin, double Z0) {
  setZin(Complex.Divide(Zin,Z0));
}

public synchronized void setYin(Complex Yin, double Z0) {
  setYin(Complex.Multiply(Yin,Z0));
}

public synchronized void setZin(Complex Zin, Complex Z0) {
  setZin(Complex.Divide(Zin,Z0));
}

public synchronized void setYin(Complex Yin, Complex Z0) {
  setYin(Complex.Multiply(Yin,Z0));
}

public synchronized void setZL(Complex ZL) {
  sc.setZL(ZL);
  sm.setZL(ZL);
}

public synchronized void setZL(Complex ZL, double Z0) {
  setZL(Complex.Divide(ZL,Z0));
}

public synchronized void setZL(Complex ZL, Complex Z0) {
  setZL(Complex.Divide(ZL,Z0));
}

public synchronized void setYL(Complex YL) {
  sc.setYL(YL);
  sm.setYL(YL);
}

public synchronized void setYL(Complex YL, double Z0) {
  setYL(Complex.Multiply(YL,Z0));
}

public synchronized void setYL(Complex YL, Complex Z0) {
  setYL(Complex.Multiply(YL,Z0));
}

public synchronized void set_swr_circle(boolean arg) {
  sc.set_swr_circle(arg);
}

public synchronized void set_swr_line(boolean arg) {
  sc.set_swr_line(arg);
}

  public synchronized void set_impedance(boolean arg){
    sc.set_impedance(arg);
  }
    
  public synchronized void set_admittance(boolean arg){
    sc.set_admittance(arg);
  }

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
 * Moves the position marker on the chart and in the probe, and switches the probe to mode 1.
 */
public synchronized void setxpos(double xpos){
  sc.setxpos(xpos);
  sp.setxpos(xpos);
  sp.setmode(1);
}

//===========================================================================================
//===========================================================================================

  public void mouseDragged(MouseEvent evt) {}
  
  public void mouseMoved(MouseEvent evt) {}
  
  public void mouseClicked(MouseEvent evt) {}
    
	public void mouseEntered(MouseEvent evt) {}
			
	public void mouseExited(MouseEvent evt) {}
    
	public void mousePressed(MouseEvent evt) {}
    
  public void mouseReleased(MouseEvent evt) {}
     
//===========================================================================================

  public void itemStateChanged(ItemEvent evt){
    cricket_2(evt);
  }
  
//===========================================================================================

private void cricket_1(){
  String str1,str2;
  // The probe text shows z, y = 1/z and Γ at the canvas's probe point, followed by a switch of the
  // probe to mode 2.
  str1="z = "+sc.getZProbe().toString(0,5)+"       y = "+Complex.Divide(1.,sc.getZProbe()).toString(0,5);
  str2="\u0393 = "+sc.getGammaProbe().toString(1,5);
  sp.setmode(2);
  sp.set(str1,str2);
}

//===========================================================================================
  
private void cricket_2(ItemEvent evt){
  
  // Dispatch on which checkbox changed; only the impedance and admittance boxes change modes.
  if (evt.getSource()==scon.imp) {
    sc.set_impedance(scon.imp.getState());
    // Both modes are set before the values are resent, so the readout receives them under the new
    // mode.
    sc.setMode(1);
    sm.setMode(1);
    sm.setZL(sc.getZL());
    sm.setZin(sc.getZin());
  }
  
  else if (evt.getSource()==scon.adm) {
    sc.set_admittance(scon.adm.getState());
    sc.setMode(2);
    sm.setMode(2);
    // The load is still resent as ZL in admittance mode, while the line is resent as its
    // admittance.
    sm.setZL(sc.getZL());
    sm.setYin(sc.getYin());
  }
  
  else if (evt.getSource()==scon.swr) {
    sc.set_swr_circle(scon.swr.getState());
  }
    
  else if (evt.getSource()==scon.swrline) {
    sc.set_swr_line(scon.swrline.getState());
  }
    
  // Repaints after every checkbox change so the chart and the readout show the new flags and mode.
  sc.repaint();    
  sm.repaint();
  
}
//===========================================================================================
  
}
