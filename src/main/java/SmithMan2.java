/*
 * Shows a six-row text readout for a transmission-line load and the line at distance d: the
 * impedance, reflection coefficient and admittance of each, with the impedance and admittance rows
 * swapped when mode is 2. Callers set the mode, then push normalized values through setZL/setYL
 * for the load and setZin/setYin for the line. Each setter derives the other quantities and writes
 * them into the value labels. paint draws the row symbols, colored markers and "=" signs for the
 * current mode. It also sorts the load into open, short, purely imaginary or regular and records
 * the result in the boolean flags.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Label;
import java.awt.Panel;
import java.awt.RenderingHints;

//===========================================================================================

class SmithMan2 extends Panel {

/**
 * Parallel arrays: lab[i] is the caption and vlab[i] the value text of row i. Rows 0–2 describe
 * the load and rows 3–5 the line at d, with the reflection coefficient always in rows 1 and 4.
 */
private Label vlab[],lab[];
private static final Color bgcolor=new Color(236,236,236);
/**
 * Mode 1 lists impedance first and mode 2 lists admittance first. paint acts only on 1 or 2, and
 * every setter treats any value other than 1 as mode 2.
 */
int mode;
/**
 * After a paint in mode 1 or 2, exactly one of the four load-kind flags is true.
 */
boolean IsLoadOpen,IsLoadShort,IsLoadImaginary,IsLoadRegular,Gamma_plusone,Gamma_minusone;
/**
 * Setters store only the value they receive, so ZL and YL are not kept in step with each other by
 * them.
 */
public Complex ZL,YL,GammaL,Zin,Yin,GammaIn;

//===========================================================================================

SmithMan2(int width,int height){


  this.setLayout(null);
  
  mode=1;
  
  setBackground(bgcolor);
                   
  Font labelfont=TheFonts.italic11;
  
  lab=new Label[6];
  vlab=new Label[6];
  lab[0]=new Label("Load Impedance = ",Label.LEFT);
  lab[1]=new Label("Load Refl. Coef. = ",Label.LEFT);
  lab[2]=new Label("Load Admittance = ",Label.LEFT);
  lab[3]=new Label("Line Impedance = ",Label.LEFT);
  lab[4]=new Label("Line Refl. Coef. = ",Label.LEFT);
  lab[5]=new Label("Line Admittance = ",Label.LEFT);
  
  for (int i=0; i<lab.length; i++){
    vlab[i]=new Label("",Label.LEFT);
    vlab[i].setFont(labelfont);
    lab[i].setFont(labelfont);
  }
  
  // Default normalized load 2+j1.6, e.g. 100+j80 ohms on a 50 ohm line. The line values start
  // equal to the load's, as at d = 0.
  ZL=new Complex(2.,1.6);
  YL=EMF.Inv(ZL);
  Zin=ZL;
  Yin=YL;
  
  int ourwidth=242;
  int vstep=15;
  int vstepinit=0;
  int xinit=15;
  // Integer arithmetic gives 48*242/100 = 116, minus 45 is 71, so the value column starts at x =
  // 71.
  int xinit2=48*ourwidth/100-45;
    
  // Rows are 15 px apart but 17 px tall, so neighbouring labels overlap by 2 px.
  lab[0].setBounds(xinit,vstepinit,100,vstep+2);
  lab[1].setBounds(xinit,vstepinit+vstep,100,vstep+2);
  lab[2].setBounds(xinit,vstepinit+2*vstep,100,vstep+2);
  lab[3].setBounds(xinit,vstepinit+3*vstep,100,vstep+2);
  lab[4].setBounds(xinit,vstepinit+4*vstep,100,vstep+2);
  lab[5].setBounds(xinit,vstepinit+5*vstep,100,vstep+2);
  
  vlab[0].setBounds(xinit2,vstepinit,125,vstep+2);
  add(vlab[0]);                    
  vlab[1].setBounds(xinit2,vstepinit+vstep,125,vstep+2);
  add(vlab[1]);
  vlab[2].setBounds(xinit2,vstepinit+2*vstep,125,vstep+2);
  add(vlab[2]);
  vlab[3].setBounds(xinit2,vstepinit+3*vstep,125,vstep+2);
  add(vlab[3]);
  vlab[4].setBounds(xinit2,vstepinit+4*vstep,125,vstep+2);
  add(vlab[4]);
  vlab[5].setBounds(xinit2,vstepinit+5*vstep,125,vstep+2);
  add(vlab[5]);

   
}

//============================================================================

public void paint(Graphics g){
  // The white lines along the top and left edges give the panel a light border.
  g.setColor(Color.white);
  g.drawLine(0,0,0,this.getSize().height-1);
  g.drawLine(0,0,this.getSize().width-1,0);
  
  g.setColor(Color.black);
  
	Graphics2D g2d=(Graphics2D)g;
	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

  // The dots at y = 5, 33, 50 and 78 sit beside the text baselines 12, 42, 57 and 87, marking rows
  // 0, 2, 3 and 5 but not the reflection rows. Red is always load impedance, yellow load
  // admittance, green line impedance and blue line admittance, so mode 2 swaps the colors as its
  // rows swap.
  if (mode==1) {
    g.setColor(Color.red);
    g.fillOval(7,5,8,8);
    g.setColor(Color.yellow);
    g.fillOval(7,33,8,8);
    g.setColor(Color.green);
    g.fillOval(7,50,8,8);
    g.setColor(new Color(0,150,255));
    g.fillOval(7,78,8,8);
  }
  if (mode==2) {
    g.setColor(Color.yellow);
    g.fillOval(7,5,8,8);
    g.setColor(Color.red);
    g.fillOval(7,33,8,8);
    g.setColor(new Color(0,150,255));
    g.fillOval(7,50,8,8);
    g.setColor(Color.green);
    g.fillOval(7,78,8,8);
  }
  
  g.setColor(Color.black);
  // Black outlines are drawn after the fills, so every marker gets the same rim whatever its
  // color.
  g.drawOval(7,5,8,8);
  g.drawOval(7,33,8,8);
  g.drawOval(7,50,8,8);
  g.drawOval(7,78,8,8);
	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
  
  Font symbolfont=TheFonts.symbol12;
  g.setFont(TheFonts.serif12);
  g.setFont(symbolfont);
  // Capital Greek Gamma, used as the reflection-coefficient symbol.
  String Gamma="\u0393";
  
  int vstep=15;
  int vstepinit=12;
  
  int xinit=25;
  
  g.setFont(TheFonts.sanSerif11);
  g.getFontMetrics();
    
  // Each "=" sits at x = 55 on baseline 12 + 15k for rows k = 0..5.
  g.drawString("=",xinit+30,vstepinit);
  g.drawString("=",xinit+30,vstepinit+vstep);
  g.drawString("=",xinit+30,vstepinit+2*vstep);
  g.drawString("=",xinit+30,vstepinit+3*vstep);
  g.drawString("=",xinit+30,vstepinit+4*vstep);
  g.drawString("=",xinit+30,vstepinit+5*vstep);
   
  
   
   if (mode==1){
   // Load Impedance
   
      g.setColor(Color.black);
      // Mode 1 symbols, top to bottom: z_L, Γ_L, y_L, z(d), Γ(d), y(d).
      MaestroG.subscripter(" z","L", "", g, 11, xinit, vstepinit);
		  MaestroG.subscripterSS3(" "+Gamma,"L","",g,11,xinit+1,vstepinit+vstep);
      MaestroG.subscripter(" y","L", "", g, 11, xinit, vstepinit+2*vstep);
      MaestroG.subscripter("z","", "(d)", g, 11, xinit, vstepinit+3*vstep);
		  MaestroG.subscripterSS3(Gamma+"","","(d)",g,11,xinit+1,vstepinit+4*vstep);
      MaestroG.subscripter("y","", "(d)", g, 11, xinit, vstepinit+5*vstep);
      
   
          
     // Checked in order. ZL = 0 gives short. ZL = 0 − j1e131, or any |ZL| > 1e130, gives open. ZL
     // = 0 + j0.5 gives imaginary. Any nonzero real part gives regular, since both final branches
     // set the same flags.
     if (Complex.Real(ZL)==0. && Complex.Imaginary(ZL)==0){
       IsLoadShort=true; IsLoadOpen=false; IsLoadImaginary=false; IsLoadRegular=false;
     }      
     else if ((Complex.Real(ZL)==0. && Complex.Imaginary(ZL)<-1.e130) || Complex.Magnitude(ZL)>1.e130) {
       IsLoadOpen=true; IsLoadShort=false; IsLoadImaginary=false; IsLoadRegular=false;
     }
     else if (Complex.Real(ZL)==0 && Complex.Imaginary(ZL)!=0) {
       IsLoadImaginary=true; IsLoadShort=false; IsLoadOpen=false; IsLoadRegular=false;
     }
     else if ((Complex.Real(ZL)!=0 && Complex.Imaginary(ZL)!=0) ) {
       IsLoadRegular=true; IsLoadShort=false; IsLoadOpen=false; IsLoadImaginary=false;
     }
     else if (Complex.Real(ZL)!=0 && Complex.Imaginary(ZL)==0) {
       IsLoadRegular=true; IsLoadShort=false; IsLoadOpen=false; IsLoadImaginary=false;
     }
     
  }
  
  else if (mode==2) {
    // Load Admittance
      
    g.setColor(Color.black);
    // Mode 2 symbols, top to bottom: y_L, Γ_L, z_L, y(d), Γ(d), z(d).
    MaestroG.subscripter(" y","L", "", g, 11, xinit, vstepinit);
    MaestroG.subscripterSS3(" "+Gamma,"L","",g, 11, xinit+1, vstepinit+vstep);
    MaestroG.subscripter(" z","L", "", g, 11, xinit, vstepinit+2*vstep);
    MaestroG.subscripter("y","", "(d)", g, 11, xinit, vstepinit+3*vstep);
    MaestroG.subscripterSS3(Gamma+"","","(d)",g, 11, xinit+1, vstepinit+4*vstep);
		  MaestroG.subscripter("z","", "(d)", g, 11, xinit, vstepinit+5*vstep);
     
    
    // The roles flip here: YL = 0 means open, while |YL| > 1e100 or ZL = 0 means short. These
    // tests read the stored YL, which only the constructor and setYL assign.
    if (Complex.Real(YL)==0 && Complex.Imaginary(YL)==0){
      IsLoadShort=false; IsLoadOpen=true; IsLoadImaginary=false; IsLoadRegular=false;
    }
    else if ((Complex.Real(YL)==0 && Complex.Imaginary(YL)<-1.e130) || Complex.Magnitude(YL)>1.e100 || Complex.Magnitude(ZL)==0) {
      IsLoadOpen=false; IsLoadShort=true; IsLoadImaginary=false; IsLoadRegular=false;
    }
    else if (Complex.Real(YL)==0 && Complex.Imaginary(YL)!=0) {
      IsLoadImaginary=true; IsLoadShort=false; IsLoadOpen=false; IsLoadRegular=false;
    }
    else if (Complex.Real(YL)!=0 && Complex.Imaginary(YL)!=0) {
      IsLoadRegular=true; IsLoadShort=false; IsLoadOpen=false; IsLoadImaginary=false;
    }
    else if (Complex.Real(YL)!=0 && Complex.Imaginary(YL)==0) {
      IsLoadRegular=true; IsLoadShort=false; IsLoadOpen=false; IsLoadImaginary=false;
    }
    
  }


// -------------------------------------------------------------------  
}
//====================================================================

public void setZL(Complex ZL){
  // ZL must already be normalized to the line impedance.
  this.ZL=ZL;
  
  
  // Mode 1: row 0 shows z and row 2 shows y = 1/z. z prints as ∞ when its real part is 0 and its
  // imaginary part is below −1e135; y prints as ∞ when z is exactly 0.
  if (mode==1) {
    
    lab[0].setText("Load Impedance = ");
    if (Complex.Real(ZL)==0. && Complex.Imaginary(ZL)<-1.e+135) {
      vlab[0].setText(" \u221e ");
    }
    else {
      vlab[0].setText(ZL.toString(0,5));
    }
    
    lab[2].setText("Load Admittance =");
    if (Complex.Real(ZL)==0 && Complex.Imaginary(ZL)==0)  {
      vlab[2].setText(" \u221e ");
    }
    else {       
      vlab[2].setText(EMF.Inv(ZL).toString(0,5));
    }
    
  }
  
  else  { // mode==2
    
    // Mode 2 uses the same two tests with the rows swapped: 1/z goes in row 0 and z in row 2.
    lab[0].setText("Load Admittance =");
    if (Complex.Real(ZL)==0. && Complex.Imaginary(ZL)==0){
      vlab[0].setText(" \u221e ");
    }
    else {
      vlab[0].setText(EMF.Inv(ZL).toString(0,5));
    }
    
    lab[2].setText("Load Impedance = ");
    if (Complex.Real(ZL)==0. && Complex.Imaginary(ZL)<-1.e+135){ 
      vlab[2].setText(" \u221e ");
    }
    else {
      vlab[2].setText(ZL.toString(0,5));
    }
    
  } 
  
  // Row 1 shows the load reflection coefficient in either mode, computed from ZL.
  Complex GammaL=EMF.computeGamma(ZL);
  vlab[1].setText(GammaL.toString(1,5));
  
}

//================================================================================

public void setZL(Complex ZL, double Z0) {
  // Normalizes by dividing, e.g. (100+j80)/50 = 2+j1.6.
  setZL( Complex.Divide(ZL,Z0) );
}

public void setZL(Complex ZL, Complex Z0) {
  setZL( Complex.Divide(ZL,Z0) );
}

//================================================================================

public void setYL(Complex YL){
  // Mirror of setZL: z = 1/YL prints as ∞ when YL is 0, and YL prints as ∞ when its real part is 0
  // and its imaginary part is below −1e135.
  this.YL=YL;
  
  if (mode==1) {
    
    lab[0].setText("Load Impedance = ");
    if (Complex.Real(YL)==0 && Complex.Imaginary(YL)==0) {
      vlab[0].setText(" \u221e ");
    }
    else {
      vlab[0].setText(EMF.Inv(YL).toString(0,5));
    }
    
    lab[2].setText("Load Admittance =");
    if (Complex.Real(YL)==0 && Complex.Imaginary(YL)<-1.e+135) {
      vlab[2].setText(" \u221e ");
    }     
    else {
      vlab[2].setText(YL.toString(0,5));
    }
    
  }
  
  else {
    
    lab[0].setText("Load Admittance =");
    if (Complex.Real(YL)==0 && Complex.Imaginary(YL)<-1.e+135) {
      vlab[0].setText(" \u221e ");
    }     
    else {
      vlab[0].setText(YL.toString(0,5));
    }
    
    lab[2].setText("Load Impedance = ");
    if (Complex.Real(YL)==0 && Complex.Imaginary(YL)==0) {
      vlab[2].setText(" \u221e ");
    }
    else {
      vlab[2].setText(EMF.Inv(YL).toString(0,5));
    }
    
  } 

  // The load reflection coefficient here comes from the admittance, via the two-argument
  // EMF.computeGamma.
  Complex GammaL=EMF.computeGamma(YL,false);
  vlab[1].setText(GammaL.toString(1,5));
  
}
//================================================================================

public void setYL(Complex YL, double Z0) {
  // Normalizes an admittance by multiplying, e.g. 0.01 S × 50 ohms = 0.5.
  setYL( Complex.Multiply(YL,Z0) );
}

//================================================================================

public void setYL(Complex YL, Complex Z0) {
  setYL( Complex.Multiply(YL,Z0) );
}


//================================================================================

public void setZin(Complex Zin){
   // Yin and GammaIn below are locals that shadow the fields, so only the Zin field changes.
   this.Zin=Zin;
  
  if (mode==1) {
    
    lab[5].setText("Line Admittance = ");
    lab[3].setText("Line Impedance = ");
    // The line rows treat a zero real part with an imaginary part below −1e138 as infinite.
    if (Complex.Real(Zin)==0 && Complex.Imaginary(Zin)<-1.e+138) {
      vlab[3].setText("\u221e");
    }
    else {
      vlab[3].setText(Zin.toString(0,5));
    }

    Complex Yin=EMF.Inv(Zin);
    Complex GammaIn=EMF.computeGamma(Zin);
    vlab[4].setText(GammaIn.toString(1,5));
    if (Complex.Real(Yin)==0 && Complex.Imaginary(Yin)<-1.e+138) {
      vlab[5].setText("\u221e");
    }
    else {
      vlab[5].setText(Yin.toString(0,5));
    }
    
  }
  
  else {
    
    // Mode 2 puts admittance in row 3 and impedance in row 5. The admittance here is written
    // without the ∞ test.
    lab[3].setText("Line Admittance = ");
    lab[5].setText("Line Impedance = ");
    if (Complex.Real(Zin)==0 && Complex.Imaginary(Zin)<-1.e+138) {
      vlab[5].setText("\u221e");
    }
    else {
      vlab[5].setText( Zin.toString(0,5));
    }
    
    Complex Yin=EMF.Inv(Zin);
    Complex GammaIn=EMF.computeGamma(Zin);
    vlab[4].setText(GammaIn.toString(1,5));
    vlab[3].setText(Yin.toString(0,5));
    
  }
  
}
//================================================================================

public void setZin(Complex Zin, double Z0) {
  setZin(Complex.Divide(Zin,Z0));
}

//================================================================================

public void setZin(Complex Zin, Complex Z0) {
  setZin(Complex.Divide(Zin,Z0));
}

//================================================================================

public void setYin(Complex Yin) {
  // Stores only Yin. It derives z = 1/Yin locally and takes the line reflection coefficient from
  // that z, then fills rows 3–5 by mode.
  this.Yin=Yin;
  
  if (mode==1) {
    
    lab[5].setText("Line Admittance = ");
    lab[3].setText("Line Impedance = ");
    if (Complex.Real(Yin)==0 && Complex.Imaginary(Yin)<-1.e+138) {
      vlab[5].setText("\u221e");
    }
    else {
      vlab[5].setText(Yin.toString(0,5));
    }
    
    // This local Zin shadows the field, which stays unchanged.
    Complex Zin=EMF.Inv(Yin);
    Complex GammaIn=EMF.computeGamma(Zin);
    vlab[4].setText(GammaIn.toString(1,5));
    if (Complex.Real(Zin)==0 && Complex.Imaginary(Zin)<-1.e+138) {
      vlab[3].setText("\u221e");
    }
    else {
      vlab[3].setText(Zin.toString(0,5));
    }
    
  }
  
  else {
    
    lab[3].setText("Line Admittance = ");
    lab[5].setText("Line Impedance = ");
    if (Complex.Real(Yin)==0 && Complex.Imaginary(Yin)<-1.e+138) {
      vlab[3].setText("\u221e");
    }
    else {
      vlab[3].setText(Yin.toString(0,5));
    }
    
    Complex Zin=EMF.Inv(Yin);
    Complex GammaIn=EMF.computeGamma(Zin);
    vlab[4].setText(GammaIn.toString(1,5));
    if (Complex.Real(Zin)==0 && Complex.Imaginary(Zin)<-1.e+138) {
      vlab[5].setText("\u221e");
    }
    else {
      vlab[5].setText(Zin.toString(0,5));
    }
    
  }
  
}
//================================================================================
public void setYin(Complex Yin, double Z0) {
  setYin(Complex.Multiply(Yin,Z0));
}
//================================================================================
public void setYin(Complex Yin, Complex Z0) {
  setYin(Complex.Multiply(Yin,Z0));
}

//================================================================================

public synchronized void setMode(int mode){
  // Only records the mode. Captions, values and markers change only when a setter is called and
  // the panel repaints, so callers must follow this with those steps.
  this.mode=mode;
}



//================================================================================


}
