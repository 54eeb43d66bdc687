/*
 * Draws the text panel of a step-by-step shunt matching walkthrough on an AWT canvas, one screen
 * per step number held in a shared StateVars object. Each paint clears the area, draws a two-pixel
 * bevel frame, sets the Greek-letter strings, turns on antialiasing and then dispatches on
 * state.getStepNumber() to one of nine private step methods; any other number leaves only the
 * frame. The step methods only read state: load impedance and admittance, characteristic
 * impedance, frequency, the two shunt locations and the two shunt susceptances, actual and
 * normalized. Numbers are formatted through MaestroA.rounder, and formulas with subscripts or
 * superscripts go through MaestroG helpers, while plain lines go straight to drawString.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/* ......................................................................... */
/* ......................................................................... */
/* ......................................................................... */
/*                              StepCanvas.java                              */
/* ......................................................................... */
/* ......................................................................... */
/* ......................................................................... */

public class StepCanvas extends Canvas  {
   /**
    * Light grey used as the canvas background and as the base of the bevel: paint draws the frame
    * with its darker() and brighter() variants, so changing this one value recolors background and
    * frame together.
    */
   private static final Color bgcolor = new Color(236,236,236);
   /* ......................................................................... */
   private final Font titlefont = TheFonts.sanSerif18;
   private final Font titlefont2 = TheFonts.sanSerif14;
   /**
    * Heading font for the summary screen only; steps 1 to 8 use titlefont for their titles.
    */
   private final Font titlefont3 = TheFonts.bold16;
   /**
    * Body font for steps 1 to 8; the FontMetrics taken right after setting it give the line height
    * used to space the rows below ystart.
    */
   private final Font textfont = TheFonts.sanSerif15;
   private final Font symbolfont = TheFonts.serif15;
   private final Font textfont2 = TheFonts.sanSerif13;
   /**
    * Body font for the summary screen, reset again before its second block.
    */
   private final Font textfont3 = TheFonts.sanSerif14;
   private final Font symbolfont2 = TheFonts.serif14;
   /**
    * Symbol strings are public and assigned at the start of every paint from Unicode escapes, so
    * they hold null until the first paint and are set before any step method runs.
    */
   public String Bigomega;
   public String omega;
   public String alpha;
   public String Ohm;
   public String lambda;
   public String infinity;
   public String Gamma;
   public String epsilon;
   /**
    * Baseline y of the first body line in steps 1 to 8; later rows sit at offsets from it, mostly
    * multiples of the current font's line height. Some rows in steps 1 and 2 use fixed pixel
    * values instead, and the summary screen ignores ystart and uses its own ystep.
    */
   public int ystart = 55;
   /**
    * Shared model that this canvas only reads; every paint fetches the step number and all
    * displayed values from it, so the canvas keeps no copies of its own.
    */
   StateVars state;
   Stub stub;
   /**
    * Point sizes handed to the MaestroG helpers, which take a size argument rather than using the
    * font on g: fonto for most formulas, fonto2 for the smaller load and admittance lines.
    */
   private int fonto = 15;
   private int fonto2 = 13;
   private int fonto3 = 11;
   /* ......................................................................... */
   /* ......................................................................... */
    /* ......................................................................... */
    /* .......................................................................... */
    StepCanvas(StateVars state) {
       // Keeps a reference to the caller's state rather than copying values, and sets the
       // background so the canvas matches bgcolor under the frame.
       this.state = state;
       setBackground(bgcolor);
    }  
    /* .......................................................................... */
    /* .......................................................................... */
    public void paint(Graphics g) {
       /* ......................................................................... */
       g.clearRect(0, 0, getSize().width, getSize().height);
       /* ......................................................................... */
       /* ......................................................................... */
       g.setColor(bgcolor.darker());
       // Bevel frame: the darker color fills two-pixel strips along the bottom and right edges,
       // the brighter one along the left and top, giving a raised look. For a 300 by 200 canvas
       // the bottom strip covers rows 198 and 199 and the right strip columns 298 and 299.
       g.fillRect(0, getSize().height -2, getSize().width, 2);
       g.fillRect(getSize().width - 2, 0, 2, getSize().height);
       // The top light strip stops two pixels short of the right edge, so the dark right strip
       // stays intact there; the left light strip stops one row short of the bottom.
       g.setColor(bgcolor.brighter());
       g.fillRect(0, 0, 2, getSize().height - 1);
       g.fillRect(0, 0, getSize().width - 2, 2);
       /* ......................................................................... */
       /* ......................................................................... */
       g.setFont(TheFonts.symbol15);
       // The strings are reassigned on every paint; Bigomega and Ohm hold the same capital omega
       // character.
       Bigomega = "\u03A9"; /*  symb ohm */
       omega = "\u03C9"; /* omega */
       alpha = "\u03B1"; /* alpha */
       lambda = "\u03BB"; /* lambda */
       Ohm = "\u03A9"; /*  symb ohm */
       infinity = "\u221E";
       Gamma = "\u0393"; /* Gamma*/
       epsilon = "\u03B5"; /* epsilon*/
       // The cast relies on AWT handing paint a Graphics2D; antialiasing set here stays on for all
       // text the step methods draw with this same g.
       Graphics2D g2d = (Graphics2D) g;
       g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                            RenderingHints.VALUE_ANTIALIAS_ON);
 /* ......................................................................... */
       switch (state.getStepNumber()) {
       /* ......................................................................... */
       case 1: 
           // Step numbers map one-to-one onto the methods: 1 and 2 describe the load, 3 to 5 the
           // first solution, 6 to 8 the second, 9 the summary. Steps 3 and 6 only announce a
           // solution and prompt for Next Step.
           step1(g);
           break;
       /* ......................................................................... */
	   case 2:
          step2(g);
          break;
       case 3:
          step3(g);
          break;
       case 4:
          step4(g);
          break;
       case 5:
          step5(g);
          break;
       case 6:
          step6(g);
          break;
       case 7:
          step7(g);
          break;
       case 8:
          step8(g);
          break;
       case 9:
          step9(g);
          break;
       /* ......................................................................... */
       default: break;
         /* ......................................................................... */
       }
       /* ......................................................................... */
    }
    /* .......................................................................... */
    /* .......................................................................... */
    private void step1(Graphics g) {
       // Every step opens the same way: a dark red title whose baseline is at the title font's
       // line height, so the full glyph height sits inside the canvas below y = 0.
       g.setColor(Color.red.darker());
       String titulo = "Step 1";
       g.setFont(titlefont);
       FontMetrics fmetrics = g.getFontMetrics();
       // The title starts at x = 14, one pixel left of the body text at x = 15.
       g.drawString(titulo, 14, fmetrics.getHeight());
       /* ......................................................................... */
       g.setColor(Color.black);
       g.setFont(textfont);
       // Metrics must be fetched again after changing the font; the earlier object still measures
       // the title font, and any widths or heights taken from it would be wrong for the body text.
       fmetrics = g.getFontMetrics();
       String stmp = "- Identify normalized load impedance" ;
       g.drawString(stmp, 15, ystart); 
       /* ......................................................................... */
       g.setColor(Color.blue.darker());
       // The sign of the load reactance picks the branch, so the sign is written as a separate "+
       // j" or "- j" with the magnitude taken through Math.abs, which avoids text like "+ j -50".
       // Zero reactance takes the "+" branch.
       if(state.getZL().Imaginary() >= 0.0 ) {
	  MaestroG.subsubsubSymbol("Z", "L", " = R", "L"," + j X","L",
	          "= "+MaestroA.rounder(state.getZL().Real(),4) 
	          + " + j "+ MaestroA.rounder(state.getZL().Imaginary(),4),
                  "  "+Bigomega, g, fonto2, 30, ystart + 25);
       } else {
	  MaestroG.subsubsubSymbol("Z", "L", " = R", "L"," + j X","L",
	          "= "+MaestroA.rounder(state.getZL().Real(),4) 
	          + " - j "+ MaestroA.rounder(Math.abs(state.getZL().Imaginary()),4), 
                  "  "+Bigomega, g, fonto2, 30, ystart + 25);
       }
       /* ......................................................................... */
       if(state.getZL().Imaginary() >= 0.0 ) {
	  // Normalized impedance divides real and imaginary parts by Z0 separately: ZL = 25 - j 50
	  // ohms with Z0 = 50 takes the "- j" branch and shows z = 0.5 - j 1.0. With Z0 = 0 the
	  // divisions give infinite or NaN values, which go to MaestroA.rounder unchanged.
	  MaestroG.subsubsub("z", "L", " = r", "L", " + j x", "L",
	       "= "+MaestroA.rounder(state.getZL().Real()/state.getZ0(),4) 
	          + " + j "+ MaestroA.rounder(state.getZL().Imaginary()/state.getZ0(),4), 
	       g, fonto2, 30, ystart + 50);
       } else {
	  MaestroG.subsubsub("z", "L", " = r", "L", " + j x", "L",
	       "= "+MaestroA.rounder(state.getZL().Real()/state.getZ0(),4) 
	          + " - j "+ MaestroA.rounder(Math.abs(state.getZL().Imaginary())/state.getZ0(),4), 
	       g, fonto2, 30, ystart + 50);
       }
       /* ......................................................................... */
       int xstart1 = 15;
       // The same sign test decides how the reactance is modelled for frequency analysis:
       // non-negative is described as an inductor, negative as a capacitor; the two branches
       // differ only in that last word.
       if(state.getZL().Imaginary() >= 0.0) {
          g.setColor(Color.black);
          stmp = "- For frequency analysis, we assume R" ;
	  MaestroG.subscripter(stmp, "L","", g, fonto2, xstart1, 135);
          // fmetrics still measures textfont, set before the formulas; the continuation lines are
          // indented by the width of "- " so they line up with the words after the dash. These
          // rows sit at fixed y values 135, 155 and 175, not at offsets from ystart.
          int xExtra= fmetrics.stringWidth("- ");
          g.drawString("remains unchanged and we model", xstart1+xExtra, 155);
          g.drawString("the imaginary part as an inductor", xstart1+xExtra, 175);
       } else {
          g.setColor(Color.black);
          stmp = "- For frequency analysis, we assume R" ;
	  MaestroG.subscripter(stmp, "L","", g, fonto2, xstart1, 135);
          int xExtra= fmetrics.stringWidth("- ");
          g.drawString("remains unchanged and we model", xstart1+xExtra, 155);
          g.drawString("the imaginary part as a capacitor", xstart1+xExtra, 175);
       }
        /* ......................................................................... */
    }
    /* .......................................................................... */
    /* .......................................................................... */
    private void step2(Graphics g) {
       // Step 2 moves from impedance to admittance: it names the SWR circle and prints the load
       // admittance, actual and normalized.
       String titulo = "Step 2";
       g.setColor(Color.red.darker());
       g.setFont(titlefont);
       FontMetrics fmetrics = g.getFontMetrics();
       g.drawString(titulo, 14, fmetrics.getHeight());
       /* ......................................................................... */
       g.setColor(Color.black);
       g.setFont(textfont);
       fmetrics = g.getFontMetrics();
       String stmp = "- Plot SWR circle with radius  r = "; 
       // The SWR circle radius is given as |Gamma|, the reflection coefficient magnitude; this
       // helper call passes a literal size 14 instead of one of the size fields.
       MaestroG.subscripterSS2(""+stmp,"","| "+Gamma+" |", g, 14, 15, ystart);
       /* ......................................................................... */
       g.setFont(textfont);
       fmetrics = g.getFontMetrics();
       stmp = "- Identify normalized load admittance";
       g.drawString(stmp, 15, ystart + 30); 
       /* ......................................................................... */
       g.setColor(Color.blue.darker());
       // Actual load admittance in siemens, split on the sign of the susceptance as for impedance;
       // it is drawn at the fixed y = 110, while the normalized line below uses ystart + 100,
       // which is 155 with the default ystart.
       if(state.getYL().Imaginary() >= 0.0 ) {
	  MaestroG.subsubsub("Y", "L", " = G", "L"," + j B","L",
	          "= "+MaestroA.rounder(state.getYL().Real(),6) 
	          + " + j "+ MaestroA.rounder(state.getYL().Imaginary(),6)
                  + "  S", g, fonto2, 15, 110);
       } else {
	  MaestroG.subsubsub("Y", "L", " = G", "L"," + j B","L",
	          "= "+MaestroA.rounder(state.getYL().Real(),4) 
	          + " - j "+ MaestroA.rounder(Math.abs(state.getYL().Imaginary()),4)
                  + "  S", g, fonto2, 15, 110);
       }
       // Admittance is normalized by multiplying by Z0 instead of dividing: YL = 0.008 + j 0.016 S
       // with Z0 = 50 gives y = 0.4 + j 0.8. Zero susceptance prints with "+ j".
       if(state.getYL().Imaginary() >= 0.0 ) {
	  MaestroG.subsubsub("y", "L", " = g", "L"," + j b","L",
	          "= "+MaestroA.rounder(state.getYL().Real()*state.getZ0(),5) 
	          + " + j "+ MaestroA.rounder(state.getYL().Imaginary()*state.getZ0(),5),
                   g, fonto2, 15, ystart + 100);
       } else {
	  MaestroG.subsubsub("y", "L", " = g", "L"," + j b","L",
	          "= "+MaestroA.rounder(state.getYL().Real()*state.getZ0(),5) 
	          + " - j "+ MaestroA.rounder(Math.abs(state.getYL().Imaginary())*state.getZ0(),5), 
                  g, fonto2, 15, ystart + 100);
       }
       /* ......................................................................... */
    }
    /* .......................................................................... */
    /* .......................................................................... */
    private void step3(Graphics g) {
       // Interlude screen for the first solution: it draws only fixed text and reads nothing from
       // state, so it looks the same for any load.
       String titulo = "First Solution";
       g.setColor(Color.red.darker());
       g.setFont(titlefont);
       FontMetrics fmetrics = g.getFontMetrics();
       g.drawString(titulo, 14, fmetrics.getHeight());
       /* ......................................................................... */
       /* ......................................................................... */
       g.setColor(Color.black);
       g.setFont(textfont);
       fmetrics = g.getFontMetrics();
       String stmp = "Corresponds to  the  first  intersection" ;
       g.drawString(stmp, 15, ystart); 
       stmp = "between SWR circle and unitary circle"; 
       // Lines are stacked at whole multiples of the body font height below ystart, so a larger
       // textfont spreads the block without overlaps.
       g.drawString(stmp, 15, ystart + fmetrics.getHeight()); 
       stmp = "with admittance as a reference."; 
       g.drawString(stmp, 15, ystart + 2*fmetrics.getHeight());
       /* ......................................................................... */
       g.setColor(Color.red.darker());
       stmp = "Click Next Step to proceed" ;
       // The red prompt sits at four line heights, leaving one blank row after the three
       // explanatory lines.
       g.drawString(stmp, 15, ystart + 4*fmetrics.getHeight()); 
       /* ......................................................................... */
    }
    /* .......................................................................... */
    /* .......................................................................... */
    private void step4(Graphics g) {
       // Titled "Step 3" although it is the fourth screen: steps 3 and 6 are unnumbered
       // interludes, and each solution's screens are numbered 3 and 4 after the shared steps 1 and
       // 2.
       String titulo = "Step 3  -  First Solution";
       g.setColor(Color.red.darker());
       g.setFont(titlefont);
       FontMetrics fmetrics = g.getFontMetrics();
       g.drawString(titulo, 14, fmetrics.getHeight());
       /* ......................................................................... */
       /* ......................................................................... */
       g.setColor(Color.black);
       g.setFont(textfont);
       fmetrics = g.getFontMetrics();
       // A load with exactly zero resistance is reported as not matchable instead of showing a
       // location; the test is an exact floating-point comparison, so a tiny nonzero resistance
       // takes the normal path. When the reactance is also exactly zero the message calls the load
       // a short circuit.
       if(state.getZL().Real() == 0.0) {
	  g.setColor(Color.red);
	  String stmp;
	  if(state.getZL().Imaginary() == 0.0)
	     stmp = "The load is a short circuit and ";
	  else
	     stmp = "The load is purely imaginary and";
	  g.drawString(stmp, 15, ystart + fmetrics.getHeight()); 
	  stmp = "it cannot be matched." ;
	  g.drawString(stmp, 15, ystart + 2*fmetrics.getHeight()); 
	  stmp = "Please, go Back to Start." ;
	  // The back prompt sits four and a half rows below ystart, leaving a gap after the two
	  // warning lines.
	  g.drawString(stmp, 15, ystart + 4*fmetrics.getHeight() + fmetrics.getHeight()/2); 
       }else {
	  // Normal path: the text describes moving from load toward generator to the g = 1 circle,
	  // then gives the first location dd1 in wavelengths from the load.
	  String stmp = "Move along the transmission line from" ; 
	  g.drawString(stmp, 15, ystart); 
	  stmp = "load to generator until a position  with"; 
	  g.drawString(stmp, 15, ystart + fmetrics.getHeight());
	  stmp = "normalized conductance   g = 1.0  is"; 
	  g.drawString(stmp, 15, ystart + 2*fmetrics.getHeight()); 
	  stmp = "reached.";  
	  g.drawString(stmp, 15, ystart + 3*fmetrics.getHeight()); 
	  stmp = "The first solution is at location" ;
	  g.drawString(stmp, 15, ystart + 4*fmetrics.getHeight() + fmetrics.getHeight()/2); 
	  g.setColor(Color.blue.darker());
	  stmp =  " = "+ MaestroA.rounder(state.dd1, 4);
	  // The d1 row is placed a quarter line above the sixth row, between the sentence above and
	  // the admittance label below; dd1 is shown with lambda as its unit.
	  MaestroG.subscripterSSSS("  d", "1", stmp," "+lambda,"  from the load", g, fonto, 15, ystart + 6*fmetrics.getHeight() - fmetrics.getHeight()/4); 
	  g.setColor(Color.black);
	  stmp = "with normalized line admittance:" ; 
	  g.drawString(stmp, 15, ystart + 7*fmetrics.getHeight() ); 
	  /* ......................................................................... */
	  double ytest = state.BBs1;
	  g.setColor(Color.blue.darker());
          if(ytest < 0)  {
	     stmp =  " = 1.0 + j "+ MaestroA.rounder(Math.abs(state.BBs1norm), 5);
	     MaestroG.subscripter("  y(d", "1",")"+stmp, g, fonto, 15, ystart + 8*fmetrics.getHeight() + fmetrics.getHeight()/2); 
	  } else {
	     stmp =  " = 1.0 - j "+ MaestroA.rounder(Math.abs(state.BBs1norm), 5);
	     MaestroG.subscripter("  y(d", "1",")"+stmp, g, fonto, 15, ystart + 8*fmetrics.getHeight() + fmetrics.getHeight()/2); 
	  }
       }
    }
    /* .......................................................................... */
    /* .......................................................................... */
    private void step5(Graphics g) { 	
       // Step 4 of the first solution: names the shunt element that cancels the line susceptance
       // at d1 and prints its admittance, its L or C value and its normalized susceptance.
       String titulo = "Step 4  -  First Solution";
       g.setColor(Color.red.darker());
       g.setFont(titlefont);
       FontMetrics fmetrics = g.getFontMetrics();
       g.drawString(titulo, 14, fmetrics.getHeight());
       /* ......................................................................... */
       /* ......................................................................... */
       g.setColor(Color.black);
       g.setFont(textfont);
       fmetrics = g.getFontMetrics();
       String stmp = "To cancel the imaginary part of the line"  ; 
       g.drawString(stmp, 15, ystart); 
       // The element follows the sign of the actual susceptance BBs1: positive means a shunt
       // capacitor, negative a shunt inductor.
       double ytest =  state.BBs1;
       if(ytest > 0.0) {
	  stmp = "admittance we add a shunt capacitance:";
       } else if (ytest < 0.0) {
	  stmp = "admittance we add a shunt inductance:";
       }
       g.drawString(stmp, 15, ystart + fmetrics.getHeight());
       /* ......................................................................... */
       /* ......................................................................... */
       /* ............... Inductance ................................................ */
       /* ......................................................................... */
       /* ......................................................................... */
       if(ytest < 0.0) {
	  // Inductive case: the formula row shows Y1 as the inverse of j omega L1 together with its
	  // value -j|BBs1| in siemens.
	  MaestroG.subsubsupSymbol2("Y", "1"," = ( j "+omega+" L","1", ")","-1",
          "= - j "+MaestroA.rounder(Math.abs(ytest),5),
          " S   (actual)", g, fonto, 20, ystart + 3*fmetrics.getHeight());
	  /* ----------------------------------------------------------------- */
	  /* ----------------------------------------------------------------- */
	  double tempore = 0.0;
	  // Inductance comes from the susceptance magnitude, L = 1 / (2 pi f |B|). For f = 1e9 Hz and
	  // B = -0.02 S the denominator is about 1.2566e8, so L is about 7.9577e-9 H, which lands in
	  // the nanohenry range and prints as about 7.9577 x 10^-9 H.
	  double temporal =1/(2*Math.PI*state.frequency*Math.abs(ytest));
	  int xtempore = 20;
	  // The value row sits four and a half lines below ystart, under the formula row at three
	  // lines.
	  int ytempore = ystart + 4*fmetrics.getHeight()+ fmetrics.getHeight()/2;
	  // The chain picks a power of ten by range and scales the value into it. Values below 1e-12
	  // are still shown in units of 10^-12, so 5e-13 prints as 0.5 x 10^-12; zero and values of 1
	  // or more print unscaled. A zero frequency makes temporal infinite, which falls into that
	  // last branch; NaN matches no branch and draws nothing.
	  if (temporal< 1e-12 && temporal != 0) {
	     tempore = temporal*1e12;
	     MaestroG.subsup("L", "1"," = "+MaestroA.rounder(tempore, 5)+" x 10","-12","  H",  g, fonto, xtempore, ytempore);
	  } else if (temporal >= 1e-12 && temporal < 1e-09) {
	     tempore = temporal*1e12;
	     MaestroG.subsup("L", "1"," = "+MaestroA.rounder(tempore, 5)+" x 10","-12","  H", g, fonto, xtempore, ytempore);
	  } else if (temporal >= 1e-9 && temporal < 1e-06) {
	     tempore = temporal*1e09;
	     MaestroG.subsup("L", "1"," = "+MaestroA.rounder(tempore, 5)+" x 10","-9","  H",  g, fonto, xtempore, ytempore);
	  } else if (temporal >= 1e-6 && temporal < 1e-3) {
	     tempore = temporal*1e06;
	     MaestroG.subsup("L", "1"," = "+MaestroA.rounder(tempore, 5)+" x 10","-6","  H",  g, fonto, xtempore, ytempore);
	  } else if (temporal >= 1e-3 && temporal < 1) {
	     tempore = temporal*1e3;
	     MaestroG.subsup("L", "1"," = "+MaestroA.rounder(tempore, 5)+" x 10","-3","  H",  g, fonto, xtempore, ytempore);
	  } else if (temporal >= 1 || temporal == 0) {
	     tempore = temporal;
             // Only this unscaled branch of step 5's inductor chain passes fonto2, so it draws one
             // size smaller than the scaled branches.
             MaestroG.subsup("L", "1"," = "+MaestroA.rounder(tempore, 5)+"","","  H", g, fonto2, xtempore, ytempore);
	  }
	  /* ......................................................................... */
	  /* ----------------------------------------------------------------- */
       /* ......................................................................... */
       /* ......................................................................... */
       /* ......................................................................... */
       /* ......................................................................... */
       /* ............... Capacitance ................................................ */
       /* ......................................................................... */
       /* ......................................................................... */
       /* ......................................................................... */
       } else  if (ytest > 0.0) {
             // Capacitive case: the formula row shows Y1 = j omega C1 with its value j BBs1 in
             // siemens.
             MaestroG.subsubsubSymbol2("Y", "1"," = j "+omega+" C","1", "", "",
             "= j "+MaestroA.rounder(ytest,5),
             " S   (actual)", g, fonto, 20, ystart + 3*fmetrics.getHeight());
	     /* ----------------------------------------------------------------- */
	     /* ----------------------------------------------------------------- */
	     double tempore = 0.0;
	     // Capacitance is C = B / (2 pi f). With B = 0.02 S at f = 1e9 Hz, C is about 3.1831e-12
	     // F, which falls in the 1e-12 to 1e-9 range and prints as about 3.1831 x 10^-12 F.
	     double temporal = ytest/(2*Math.PI*state.frequency);
	     int xtempore = 20;
	     int ytempore = ystart + 4*fmetrics.getHeight() + fmetrics.getHeight()/2;
	     /* ......................................................................... */
	     if (temporal < 1e-12 && temporal != 0) {
	        tempore = temporal*1e12;
		MaestroG.subsup("C", "1"," = "+MaestroA.rounder(tempore, 5)
				+" x 10","-12","  F", g, fonto, xtempore, ytempore);
	     } else if (temporal >= 1e-12 && temporal < 1e-09) {
	        tempore = temporal*1e12;
		MaestroG.subsup("C", "1"," = "+MaestroA.rounder(tempore, 5)+" x 10","-12","  F",
				g, fonto, xtempore, ytempore);
	     } else if (temporal >= 1e-9 && temporal < 1e-06) {
		tempore = temporal*1e09;
		MaestroG.subsup("C", "1"," = "+MaestroA.rounder(tempore, 5)+" x 10","-9","  F", 
				g, fonto, xtempore, ytempore);
	     } else if (temporal >= 1e-6 && temporal < 1e-3) {
	        tempore = temporal*1e06;
		MaestroG.subsup("C", "1"," = "+MaestroA.rounder(tempore, 5)+" x 10","-6","  F",
				g, fonto, xtempore, ytempore);
	     } else if (temporal >= 1e-3 && temporal < 1) {
		tempore = temporal*1e3;
		MaestroG.subsup("C", "1"," = "+MaestroA.rounder(tempore, 5)+" x 10","-3","  F",
				g, fonto, xtempore, ytempore);
	     } else if (temporal >= 1 || temporal == 0) {
		tempore = temporal;
		MaestroG.subsup("C", "1"," = "+MaestroA.rounder(tempore, 5)+"","","  F", g, fonto, xtempore, ytempore);
	     }
	     /* ......................................................................... */
	     /* ......................................................................... */
       }  else { // ytest = 0
       }
       /* ......................................................................... */
       /* ......................................................................... */
       /* ......................................................................... */
       g.setColor(Color.black);
       g.setColor(Color.blue.darker());
       // The normalized shunt susceptance takes its sign from the actual BBs1 and its magnitude
       // from BBs1norm, so it has the shunt's sign, opposite to the line susceptance printed in
       // step 4; zero goes to the else branch and prints as "j".
       if(ytest < 0 ) {
	  stmp =  " = - j "+ MaestroA.rounder(Math.abs(state.BBs1norm), 5)+"           (normalized)";
	  MaestroG.subscripter("  y", "1",stmp, g, fonto, 15, ystart + 6*fmetrics.getHeight() + fmetrics.getHeight()/2); 
       } else {
	  stmp =  " = j "+ MaestroA.rounder(Math.abs(state.BBs1norm), 5)+"           (normalized)";
	  MaestroG.subscripter("  y", "1",stmp, g, fonto, 15, ystart + 6*fmetrics.getHeight() + fmetrics.getHeight()/2); 
       }
       /* ......................................................................... */
    }
    /* .......................................................................... */
    /* .......................................................................... */
    private void step6(Graphics g) {
       // Interlude for the second solution, the counterpart of step 3: fixed text only, nothing
       // read from state.
       String titulo = "Second Solution";
       g.setColor(Color.red.darker());
       g.setFont(titlefont);
       FontMetrics fmetrics = g.getFontMetrics();
       g.drawString(titulo, 14, fmetrics.getHeight());
       /* ......................................................................... */
       /* ......................................................................... */
       g.setColor(Color.black);
       g.setFont(textfont);
       fmetrics = g.getFontMetrics();
       String stmp = "There is also a solution corresponding" ;
       g.drawString(stmp, 15, ystart); 
       stmp = "to the other  intersection  between  the "; 
       g.drawString(stmp, 15, ystart + fmetrics.getHeight());
       stmp = "SWR circle and the unitary circle.";
       g.drawString(stmp, 15, ystart + 2*fmetrics.getHeight()); 
       /* ......................................................................... */
       g.setColor(Color.red.darker());
       stmp = "Click Next Step to proceed" ;
       g.drawString(stmp, 15, ystart + 4*fmetrics.getHeight()); 
       /* ......................................................................... */
       /* ......................................................................... */
    }
    /* .......................................................................... */
    /* .......................................................................... */
    private void step7(Graphics g) {
       // Same layout as step 4's normal path for the second location dd2 and susceptance BBs2,
       // without the zero-resistance check, so dd2 is drawn for every load.
       String titulo = "Step 3  -  Second Solution";
       g.setColor(Color.red.darker());
       g.setFont(titlefont);
       FontMetrics fmetrics = g.getFontMetrics();
       g.drawString(titulo, 14, fmetrics.getHeight());
       /* ......................................................................... */
       /* ......................................................................... */
       g.setColor(Color.black);
       g.setFont(textfont);
       fmetrics = g.getFontMetrics();
       String stmp = "A second shunt admittance can be inserted"; 
       g.drawString(stmp, 15, ystart );
       stmp = "at the new location:" ; 
       // The second row gets five pixels beyond one line height of spacing.
       g.drawString(stmp, 15, ystart + 5 + fmetrics.getHeight());
       g.setColor(Color.blue.darker());
       /* ......................................................................... */
       /* ......................................................................... */
       stmp =  " = "+ MaestroA.rounder(state.dd2, 4);
       // The d2 row sits three lines below ystart, in wavelengths from the load.
       MaestroG.subscripterSSSS("  d", "2",stmp," "+lambda,"  from the load", g, fonto, 15, ystart +3*fmetrics.getHeight());
       // Color.black.darker() stays black, because darker() scales each color channel and black's
       // channels are all zero.
       g.setColor(Color.black.darker());
       stmp = "with normalized line admittance:" ; 
       g.drawString(stmp, 15, ystart + 5*fmetrics.getHeight() ); 
       /* ......................................................................... */
       /* ......................................................................... */
       double ytest =  state.BBs2;
       g.setColor(Color.blue.darker());
       if(ytest < 0) {
	  stmp =  " = 1.0 + j "+ MaestroA.rounder(Math.abs(state.BBs2norm), 5);
          MaestroG.subscripter("  y(d", "2",")"+stmp, g, fonto, 15, ystart + 6*fmetrics.getHeight() + fmetrics.getHeight()/2); 
       } else {
	  stmp =  " = 1.0 - j "+ MaestroA.rounder(Math.abs(state.BBs2norm), 5);
          MaestroG.subscripter("  y(d", "2",")"+stmp, g, fonto, 15, ystart + 6*fmetrics.getHeight() + fmetrics.getHeight()/2); 
       }
       /* ......................................................................... */
       /* ......................................................................... */
    }
    /* .......................................................................... */
    /* .......................................................................... */
    private void step8(Graphics g) {  /// step 4
       // Counterpart of step 5 for the second solution, reading BBs2 and BBs2norm and labelling
       // the element with subscript 2.
       String titulo = "Step 4  -  Second Solution";
       g.setColor(Color.red.darker());
       g.setFont(titlefont);
       FontMetrics fmetrics = g.getFontMetrics();
       g.drawString(titulo, 14, fmetrics.getHeight());
       /* ......................................................................... */
       /* ......................................................................... */
       g.setColor(Color.black);
       g.setFont(textfont);
       fmetrics = g.getFontMetrics();
       String stmp = "To cancel the imaginary part of the line"  ;
       g.drawString(stmp, 15, ystart ); 
       // Element choice by the sign of BBs2: positive gives a shunt capacitance, negative a shunt
       // inductance.
       double ytest =  state.BBs2;
       if(ytest > 0.0) {
	  stmp = "admittance we add a shunt capacitance:";
       } else if ( ytest < 0.0) {
	  stmp = "admittance we add a shunt inductance:";
       }
       g.drawString(stmp, 15, ystart + fmetrics.getHeight());
       /* ......................................................................... */
       /* ......................................................................... */
       /* ............... Inductance ................................................ */
       /* ......................................................................... */
       /* ......................................................................... */
       /* ......................................................................... */
       if(ytest < 0.0) {
	  // Inductive case: Y2 shown as the inverse of j omega L2 with its value -j|BBs2| in siemens.
	  MaestroG.subsubsupSymbol2("Y", "2"," = ( j "+omega+" L","2", ")","-1",
          "= - j "+MaestroA.rounder(Math.abs(ytest),5)," S   (actual)", 
                   g, fonto, 20, ystart + 3*fmetrics.getHeight());
	  /* ----------------------------------------------------------------- */
	  /* ----------------------------------------------------------------- */
	  double tempore = 0.0;
	  // L2 = 1 / (2 pi f |BBs2|); for example f = 2e9 Hz and BBs2 = -0.01 S give about 7.9577e-9
	  // H, printed in units of 10^-9 H.
	  double temporal = 1/(2*Math.PI*state.frequency*Math.abs(ytest));
	  int xtempore = 20;
	  int ytempore = ystart + 4*fmetrics.getHeight() + fmetrics.getHeight()/2;
	  // Same decade chain as in step 5; here the unscaled branch passes fonto rather than fonto2.
	  if (temporal < 1e-12 && temporal != 0) {
	     tempore = temporal*1e12;
	     MaestroG.subsup("L", "2"," = "+MaestroA.rounder(tempore, 5)+" x 10","-12","  H",  g, fonto, xtempore, ytempore);
	  } else if (temporal >= 1e-12 && temporal < 1e-09) {
	     tempore = temporal*1e12;
	     MaestroG.subsup("L", "2"," = "+MaestroA.rounder(tempore, 5)+" x 10","-12","  H",  g, fonto, xtempore, ytempore);
	  } else if (temporal >= 1e-9 && temporal < 1e-06) {
		  tempore = temporal*1e09;
		  MaestroG.subsup("L", "2"," = "+MaestroA.rounder(tempore, 5)+" x 10","-9","  H",g, fonto, xtempore, ytempore);
	  } else if (temporal >= 1e-6 && temporal < 1e-3) {
		  tempore = temporal*1e06;
		  MaestroG.subsup("L", "2"," = "+MaestroA.rounder(tempore, 5)+" x 10","-6","  H",  g, fonto, xtempore, ytempore);
	  } else if (temporal >= 1e-3 && temporal < 1) {
	     tempore = temporal*1e3;
	     MaestroG.subsup("L", "2"," = "+MaestroA.rounder(tempore, 5)+" x 10","-3","  H",  g, fonto, xtempore, ytempore);
	  } else if (temporal >= 1 || temporal == 0) {
	     tempore = temporal;
             MaestroG.subsup("L", "2"," = "+MaestroA.rounder(tempore, 5)+"","","  H", g, fonto, xtempore, ytempore);
	  }
	  /* ......................................................................... */
	  /* ----------------------------------------------------------------- */
	  /* ......................................................................... */
	  /* ......................................................................... */
       } else if(ytest > 0.0) {
	  // Capacitive case: Y2 = j omega C2 with its value j BBs2 in siemens.
	  MaestroG.subsubsubSymbol2("Y", "2"," = j "+omega+" C","2", "", "",
          "= j "+MaestroA.rounder(ytest,5),
          " S   (actual)", g, fonto, 20, ystart + 3*fmetrics.getHeight());
	  /* ----------------------------------------------------------------- */
	  /* ----------------------------------------------------------------- */
	  double tempore = 0.0;
	  // C2 = BBs2 / (2 pi f); for example 0.005 S at 1e8 Hz gives about 7.9577e-12 F, printed in
	  // units of 10^-12 F.
	  double temporal = ytest/(2*Math.PI*state.frequency);
	  int xtempore = 20;
	  int ytempore = ystart + 4*fmetrics.getHeight() + fmetrics.getHeight()/2;
	  if (temporal< 1e-12 && temporal != 0) {
	     tempore = temporal*1e12;
	     MaestroG.subsup("C", "2"," = "+MaestroA.rounder(tempore, 5)+" x 10","-12","  F", g, fonto, xtempore, ytempore);
	  } else if (temporal >= 1e-12 && temporal < 1e-09) {
	     tempore = temporal*1e12;
	     MaestroG.subsup("C", "2"," = "+MaestroA.rounder(tempore, 5)+" x 10","-12","  F", g, fonto, xtempore, ytempore);
	  } else if (temporal >= 1e-9 && temporal < 1e-06) {
	     tempore = temporal*1e09;
	     MaestroG.subsup("C", "2"," = "+MaestroA.rounder(tempore, 5)+" x 10","-9","  F", g, fonto, xtempore, ytempore);
	  } else if (temporal >= 1e-6 && temporal < 1e-3) {
	     tempore = temporal*1e06;
	     MaestroG.subsup("C", "2"," = "+MaestroA.rounder(tempore, 5)+" x 10","-6","  F", g, fonto, xtempore, ytempore);
	  } else if (temporal >= 1e-3 && temporal < 1) {
	     tempore = temporal*1e3;
	     MaestroG.subsup("C", "2"," = "+MaestroA.rounder(tempore, 5)+" x 10","-3","  F", g, fonto, xtempore, ytempore);
	  } else if (temporal >= 1 || temporal == 0) {
	     tempore = temporal;
	     MaestroG.subsup("C", "2"," = "+MaestroA.rounder(tempore, 5)+"","","  F", g, fonto, xtempore, ytempore);
	  }
	  /* ......................................................................... */
	  /* ----------------------------------------------------------------- */
	  /* ----------------------------------------------------------------- */
	  /* ......................................................................... */
       } else {
	  /* ......................................................................... */
       }
       /* ......................................................................... */
       g.setColor(Color.black);
       g.setColor(Color.blue.darker());
       // Normalized second shunt: sign from the actual BBs2, magnitude from BBs2norm; zero takes
       // the "j" branch.
       if(ytest < 0) {
	  stmp =  " = - j "+ MaestroA.rounder(Math.abs(state.BBs2norm), 5)+"           (normalized)";
	  MaestroG.subscripter("  y", "2",stmp, g, fonto, 15, ystart + 6*fmetrics.getHeight() + fmetrics.getHeight()/2); 
       } else {
	  stmp =  " = j "+ MaestroA.rounder(Math.abs(state.BBs2norm), 5)+"           (normalized)";
	  MaestroG.subscripter("  y", "2",stmp, g, fonto, 15, ystart + 6*fmetrics.getHeight() + fmetrics.getHeight()/2); 
       }
       /* ......................................................................... */
       /* ......................................................................... */
       /* ......................................................................... */
    }
    /* .......................................................................... */
    /* .......................................................................... */
    private void step9(Graphics g) {
       /* ......................................................................... */
       String titulo = "SUMMARY";
       // Summary screen with its own fonts and fixed pixel layout: each solution gets a heading,
       // the shunt location in wavelengths and in scaled metres, and the element value. It does
       // not use ystart.
       g.setColor(Color.red.darker());
       g.setFont(titlefont3);
       FontMetrics fmetrics = g.getFontMetrics();
       g.drawString(titulo, 14, fmetrics.getHeight());
       g.setFont(textfont3);
       fmetrics = g.getFontMetrics();
       /* ......................................................................... */
       int ystep = 45;
       int dystep = 5;
       int dystep2 = 8;
       int ddystep = 18;
       g.setColor(Color.blue.darker());
       String stmp = "- First Solution";
       // The first solution's heading and values are blue; labels are switched to black and back
       // before each value.
       g.drawString(stmp, 15, ystep);
       /* ......................................................................... */
       /* ......................................................................... */
       double testlength = state.d1_meters;
       // Precision argument passed to MaestroA.rounder for the wavelength values in the summary.
       int range = 5;
       // Local lambda with the same character as the field, shadowing it inside this method.
       String lambda = "\u03BB";
       int xpos0 = 30;
       int xpos1 = 45;
       // Derived rows with the defaults: ypos01 = 63, ypos1 = 81, ypos02 = 107, ypos2 = 125,
       // ypos00 = 151, ypos03 = 169, ypos3 = 187, ypos04 = 213, ypos4 = 231.
       int ypos01 = ystep + ddystep;
       int ypos1 = ypos01 + ddystep;
       int ypos02 = ypos1 + ddystep + dystep2;
       int ypos2 = ypos02 + ddystep;
       int ypos00 = ypos2 + ddystep + dystep2;
       int ypos03 = ypos00 + ddystep;
       int ypos3 = ypos03 + ddystep;
       int ypos04 = ypos3 + ddystep + dystep2;
       int ypos4 = ypos04 + ddystep;
       /* ......................................................................... */
       int sizefont = 12;
       g.setColor(Color.black);
       MaestroG.subscripter("Shunt Location:", "","", g, sizefont, xpos0, ypos01); 
       g.setColor(Color.blue.darker());
       // Unit chain for the distance: below 1 nm it is shown in nm with precision 8, then nm, µm,
       // mm, m (zero included) and km, with precision 4 except 6 for metres. From 1e6 m it is
       // divided by 1e6 and shown as x 10^3 km, from 1e9 m divided by 1e9 as x 10^6 km, so 2.5e7 m
       // prints as 25 x 10^3 km. A negative or NaN length matches no branch and draws no value.
       if(testlength < 1e-9 && testlength > 0) {
		  MaestroG.subscripterSymMiddle2("d", "1"," = "+ MaestroA.rounder(state.dd1, range), lambda,
				 "  = "+ MaestroA.rounder(state.d1_meters*1e09, 8)+" nm", g, sizefont, xpos1, ypos1); 
       } else if (testlength < 1e-6 && testlength >= 1e-9) {
		  MaestroG.subscripterSymMiddle2("d", "1"," = "+ MaestroA.rounder(state.dd1, range), lambda,
				 "  = "+ MaestroA.rounder(state.d1_meters*1e09, 4)+" nm", g, sizefont, xpos1, ypos1); 
       } else if (testlength < 1e-3 && testlength >= 1e-6) {
		  MaestroG.subscripterSymMiddle2("d", "1"," = "+ MaestroA.rounder(state.dd1, range), lambda,
				 "  = "+ MaestroA.rounder(state.d1_meters*1e06, 4)+" µm", g, sizefont, xpos1, ypos1); 
       } else if (testlength < 1 && testlength >= 1e-3) {
		  // For d1_meters = 0.0375 this branch scales by 1e3 and prints 37.5 mm.
		  MaestroG.subscripterSymMiddle2("d", "1"," = "+ MaestroA.rounder(state.dd1, range), lambda,
				 "  = "+ MaestroA.rounder(state.d1_meters*1e3, 4)+" mm", g, sizefont, xpos1, ypos1); 
       } else if ((testlength < 1e3 && testlength >= 1) || testlength == 0) {
		  MaestroG.subscripterSymMiddle2("d", "1"," = "+ MaestroA.rounder(state.dd1, range), lambda,
				 "  = "+ MaestroA.rounder(state.d1_meters, 6)+" m", g, sizefont, xpos1, ypos1); 
       } else if (testlength >= 1e3 && testlength < 1e6) {
		  MaestroG.subscripterSymMiddle2("d", "1"," = "+ MaestroA.rounder(state.dd1, range), lambda,
				 "  = "+ MaestroA.rounder(state.d1_meters/1e3, 4)+" km", g, sizefont, xpos1, ypos1); 
       } else if (testlength >= 1e6 && testlength < 1e9) {
		  MaestroG.subSymsup("d", "1", " = "+ MaestroA.rounder(state.dd1, range), lambda,
				 "  = "+ MaestroA.rounder(state.d1_meters/1e6, 4)+" x 10", "3"," km", 
				 g, sizefont, xpos1, ypos1); 
       } else if (testlength >= 1e9) {
		  MaestroG.subSymsup("d", "1", " = "+ MaestroA.rounder(state.dd1, range), lambda,
				 "  = "+ MaestroA.rounder(state.d1_meters/1e9, 4)+" x 10", "6"," km", 
				 g, sizefont, xpos1, ypos1); 
       }
       // The first solution's element follows the same sign rule as step 5, drawn at size 12 on
       // rows ypos02 and ypos2; a zero BBs1 draws neither label nor value.
       double ytest =  state.BBs1;
       if(ytest < 0.0)  {
          g.setColor(Color.black);
          MaestroG.subscripter("Shunt Inductance:", "","", g, sizefont, xpos0, ypos02); 
          g.setColor(Color.blue.darker());
	  /* ----------------------------------------------------------------- */
	  /* ----------------------------------------------------------------- */
	  double tempore = 0.0;
	  // Same L = 1 / (2 pi f |B|) and decade selection as step 5, so both screens show the same
	  // number for the same state.
	  double temporal = 1/(2*Math.PI*state.frequency*Math.abs(ytest));
	  int xtempore = xpos1;
	  int ytempore = ypos2;
	  if (temporal < 1e-12 && temporal != 0) {
	     tempore = temporal*1e12;
	     MaestroG.subsup("L", "1"," = "+MaestroA.rounder(tempore, 5)+" x 10","-12","  H",  g, sizefont, xtempore, ytempore);
	  } else if (temporal >= 1e-12 && temporal < 1e-09) {
	     tempore = temporal*1e12;
	     MaestroG.subsup("L", "1"," = "+MaestroA.rounder(tempore, 5)+" x 10","-12","  H", g, sizefont, xtempore, ytempore);
	  } else if (temporal >= 1e-9 && temporal < 1e-06) {
	     tempore = temporal*1e09;
	     MaestroG.subsup("L", "1"," = "+MaestroA.rounder(tempore, 5)+" x 10","-9","  H", g, sizefont, xtempore, ytempore);
	  } else if (temporal >= 1e-6 && temporal < 1e-3) {
	     tempore = temporal*1e06;
	     MaestroG.subsup("L", "1"," = "+MaestroA.rounder(tempore, 5)+" x 10","-6","  H", g, sizefont, xtempore, ytempore);
	  } else if (temporal >= 1e-3 && temporal < 1) {
	     tempore = temporal*1e3;
	     MaestroG.subsup("L", "1"," = "+MaestroA.rounder(tempore, 5)+" x 10","-3","  H", g, sizefont, xtempore, ytempore);
	  } else if (temporal >= 1 || temporal == 0) {
	     tempore = temporal;
             MaestroG.subsup("L", "1"," = "+MaestroA.rounder(tempore, 5)+"","","  H", g, sizefont, xtempore, ytempore);
	  }
         /* ----------------------------------------------------------------- */
         /* ----------------------------------------------------------------- */
       } else if (ytest > 0.0) {
          g.setColor(Color.black);
          MaestroG.subscripter("Shunt Capacitance:", "","", g, sizefont, xpos0, ypos02); 
          g.setColor(Color.blue.darker());
          /* ----------------------------------------------------------------- */
          /* ----------------------------------------------------------------- */
          double tempore = 0.0;
	  // Same C = B / (2 pi f) and ranges as step 5, at the summary's font size.
	  double temporal = ytest/(2*Math.PI*state.frequency);
	  int xtempore = xpos1;
	  int ytempore = ypos2;
	  if (temporal < 1e-12 && temporal != 0) {
	     tempore = temporal*1e12;
	     MaestroG.subsup("C", "1"," = "+MaestroA.rounder(tempore, 5)+" x 10","-12","  F", g, sizefont, xtempore, ytempore);
	  } else if (temporal >= 1e-12 && temporal < 1e-09) {
	     tempore = temporal*1e12;
	     MaestroG.subsup("C", "1"," = "+MaestroA.rounder(tempore, 5)+" x 10","-12","  F", g, sizefont, xtempore, ytempore);
	  } else if (temporal >= 1e-9 && temporal < 1e-06) {
	     tempore = temporal*1e09;
	     MaestroG.subsup("C", "1"," = "+MaestroA.rounder(tempore, 5)+" x 10","-9","  F", g, sizefont, xtempore, ytempore);
	  } else if (temporal >= 1e-6 && temporal < 1e-3) {
	     tempore = temporal*1e06;
	     MaestroG.subsup("C", "1"," = "+MaestroA.rounder(tempore, 5)+" x 10","-6","  F", g, sizefont, xtempore, ytempore);
	  } else if (temporal >= 1e-3 && temporal < 1) {
	     tempore = temporal*1e3;
	     MaestroG.subsup("C", "1"," = "+MaestroA.rounder(tempore, 5)+" x 10","-3","  F", g, sizefont, xtempore, ytempore);
	  } else if (temporal >= 1 || temporal == 0) {
	     tempore = temporal;
	     MaestroG.subsup("C", "1"," = "+MaestroA.rounder(tempore, 5)+"","","  F", g, sizefont, xtempore, ytempore);
	  }
       } else {
	  /* ......................................................................... */
       }
       /* ................................... */
       /* ................................... */
       g.setFont(textfont3);
       // The body font is reset before the second block; rows below come from the ypos values
       // computed earlier.
       fmetrics = g.getFontMetrics();
       /* ................................... */
       ystep = ystep + dystep;
       // The second solution is drawn in dark red to set it apart from the blue first solution;
       // its labels stay black.
       g.setColor(Color.red.darker());
       stmp = "- Second Solution";
       g.drawString(stmp, 15, ypos00);
       g.setColor(Color.black);
       MaestroG.subscripter("Shunt Location:", "","", g, sizefont, xpos0, ypos03); 
       g.setColor(Color.red.darker());
       // Same unit selection as for d1, applied to d2_meters and drawn on row ypos3.
       testlength = state.d2_meters;
       if(testlength < 1e-9 && testlength > 0) {
	  MaestroG.subscripterSymMiddle2("d", "2"," = "+ MaestroA.rounder(state.dd2, range), lambda,
				 "  = "+ MaestroA.rounder(state.d2_meters*1e09, 8)+" nm", g, sizefont, xpos1, ypos3);
       } else if (testlength < 1e-6 && testlength >= 1e-9) {
	       MaestroG.subscripterSymMiddle2("d", "2"," = "+ MaestroA.rounder(state.dd2, range), lambda,
				 "  = "+ MaestroA.rounder(state.d2_meters*1e09, 4)+" nm", g, sizefont, xpos1, ypos3); 
       } else if (testlength < 1e-3 && testlength >= 1e-6) {
	  MaestroG.subscripterSymMiddle2("d", "2"," = "+ MaestroA.rounder(state.dd2, range), lambda,
				 "  = "+ MaestroA.rounder(state.d2_meters*1e06, 4)+" µm", g, sizefont, xpos1, ypos3); 
       } else if (testlength < 1 && testlength >= 1e-3) {
	  MaestroG.subscripterSymMiddle2("d", "2"," = "+ MaestroA.rounder(state.dd2, range), lambda,
				 "  = "+ MaestroA.rounder(state.d2_meters*1e3, 4)+" mm", g, sizefont, xpos1, ypos3); 
       } else if ((testlength < 1e3 && testlength >= 1) || testlength == 0) {
		  MaestroG.subscripterSymMiddle2("d", "2"," = "+ MaestroA.rounder(state.dd2, range), lambda,
				 "  = "+ MaestroA.rounder(state.d2_meters, 6)+" m", g, sizefont, xpos1, ypos3); 
       } else if (testlength >= 1e3 && testlength < 1e6) {
	  MaestroG.subscripterSymMiddle2("d", "2"," = "+ MaestroA.rounder(state.dd2, range), lambda,
				 "  = "+ MaestroA.rounder(state.d2_meters/1e3, 4)+" km", g, sizefont, xpos1, ypos3); 
       } else if (testlength >= 1e6 && testlength < 1e9) {
		  MaestroG.subSymsup("d", "2", " = "+ MaestroA.rounder(state.dd2, range), lambda,
				 "  = "+ MaestroA.rounder(state.d2_meters/1e6, 4)+" x 10", "3"," km", 
				 g, sizefont, xpos1, ypos3); 
       } else if (testlength >= 1e9) {
		  MaestroG.subSymsup("d", "2", " = "+ MaestroA.rounder(state.dd2, range), lambda,
				 "  = "+ MaestroA.rounder(state.d2_meters/1e9, 4)+" x 10", "6"," km", 
				 g, sizefont, xpos1, ypos3); 
       }
	   // The second solution's element comes from BBs2 with the same sign rule as step 8; zero
	   // draws nothing.
	   ytest =  state.BBs2;
       if(ytest < 0.0)  {
          g.setColor(Color.black);
          MaestroG.subscripter("Shunt Inductance:", "","", g, sizefont, xpos0, ypos04);
          g.setColor(Color.red.darker());
	  /* ----------------------------------------------------------------- */
	  /* ----------------------------------------------------------------- */
	  double tempore = 0.0;
	  // L2 = 1 / (2 pi f |BBs2|), scaled through the same decade ranges as above.
	  double temporal = 1/(2*Math.PI*state.frequency*Math.abs(ytest));
	  int xtempore = xpos1;
	  int ytempore = ypos4;
	  if (temporal < 1e-12 && temporal != 0) {
	     tempore = temporal*1e12;
	     MaestroG.subsup("L", "2"," = "+MaestroA.rounder(tempore, 5)+" x 10","-12","  H", g, sizefont, xtempore, ytempore);
	  } else if (temporal >= 1e-12 && temporal < 1e-09) {
	     tempore = temporal*1e12;
	     MaestroG.subsup("L", "2"," = "+MaestroA.rounder(tempore, 5)+" x 10","-12","  H",g,sizefont, xtempore, ytempore);
	  } else if (temporal >= 1e-9 && temporal < 1e-06) {
	     tempore = temporal*1e09;
	     MaestroG.subsup("L", "2"," = "+MaestroA.rounder(tempore, 5)+" x 10","-9","  H", g, sizefont, xtempore, ytempore);
	  } else if (temporal >= 1e-6 && temporal < 1e-3) {
	     tempore = temporal*1e06;
	     MaestroG.subsup("L", "2"," = "+MaestroA.rounder(tempore, 5)+" x 10","-6","  H", g, sizefont, xtempore, ytempore);
	  } else if (temporal >= 1e-3 && temporal < 1) {
	     tempore = temporal*1e3;
	     MaestroG.subsup("L", "2"," = "+MaestroA.rounder(tempore, 5)+" x 10","-3","  H", g, sizefont, xtempore, ytempore);
	  } else if (temporal >= 1 || temporal == 0) {
	     tempore = temporal;
             MaestroG.subsup("L", "2"," = "+MaestroA.rounder(tempore, 5)+"","","  H", g, sizefont, xtempore, ytempore);
	  }
       } else if (ytest > 0.0) {
	  g.setColor(Color.black);
	  MaestroG.subscripter("Shunt Capacitance:", "","", g, sizefont, xpos0, ypos04); 
	  /* ----------------------------------------------------------------- */
	  /* ----------------------------------------------------------------- */
	  g.setColor(Color.red.darker());
	  double tempore = 0.0;
	  // C2 = BBs2 / (2 pi f), scaled through the same decade ranges as above.
	  double temporal = ytest/(2*Math.PI*state.frequency);
	  int xtempore = xpos1;
	  int ytempore = ypos4;
	  if (temporal < 1e-12 && temporal != 0) {
	     tempore = temporal*1e12;
	     MaestroG.subsup("C", "2"," = "+MaestroA.rounder(tempore, 5)+" x 10","-12","  F", g, sizefont, xtempore, ytempore);
	  } else if (temporal >= 1e-12 && temporal < 1e-09) {
	     tempore = temporal*1e12;
	     MaestroG.subsup("C", "2"," = "+MaestroA.rounder(tempore, 5)+" x 10","-12","  F", g, sizefont, xtempore, ytempore);
	  } else if (temporal >= 1e-9 && temporal < 1e-06) {
	     tempore = temporal*1e09;
	     MaestroG.subsup("C", "2"," = "+MaestroA.rounder(tempore, 5)+" x 10","-9","  F", g, sizefont, xtempore, ytempore);
	  } else if (temporal >= 1e-6 && temporal < 1e-3) {
	     tempore = temporal*1e06;
	     MaestroG.subsup("C", "2"," = "+MaestroA.rounder(tempore, 5)+" x 10","-6","  F", g, sizefont, xtempore, ytempore);
	  } else if (temporal >= 1e-3 && temporal < 1) {
	     tempore = temporal*1e3;
	     MaestroG.subsup("C", "2"," = "+MaestroA.rounder(tempore, 5)+" x 10","-3","  F", g, sizefont, xtempore, ytempore);
	  } else if (temporal >= 1 || temporal == 0) {
	     tempore = temporal;
	     MaestroG.subsup("C", "2"," = "+MaestroA.rounder(tempore, 5)+"","","  F", g, sizefont, xtempore, ytempore);
	  }
       } else {
       }
	   /* ......................................................................... */
		   /* ......................................................................... */
		   /* ......................................................................... */
    }
    /* .......................................................................... */
    /* ......................................................................... */
    /* ......................................................................... */
}
