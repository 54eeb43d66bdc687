/*
 * A standalone AWT window that runs a step-by-step "Discrete Element Matching" tutorial, with
 * every child placed by absolute bounds over black or colored backing panels. The constructor
 * creates one StateVars and passes it to most child components, so they all read and write the
 * same frequency, load and step data. actionPerformed reacts to the input, control, chart and
 * instruction buttons: it either recomputes and replots, or changes the step number in state and
 * calls runStep, which sets each chart's display flags, starts worker threads on some steps and
 * chooses which chart or plots are shown. Components not in use are hidden or parked at far
 * off-screen coordinates until a step moves them back.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * The top-level window and the single listener for the buttons, sliders and window events wired up
 * in the constructor; it also keeps the two chart panels in step with each other.
 */
public class ShuntAdmittanceMatch
   extends Frame
   implements ActionListener, ItemListener, AdjustmentListener,WindowListener
{ 
 /**
  * Overlay that covers most of the window; it starts visible, is shown by smithpanel.instructions
  * and hidden by instructions.bupdate.
  */
 Instructions instructions;
 Panel instrFrame, instrFrame1;
 TitlePanel titlepanel;
 ControlPanel controlpanel;
 InputPanel inputpanel;
 SmithPanel smithpanel;
 SmithPanel2 smithpanel2;
 NewGraphCanvas newgraph;
 NewGraphCanvasB newgraphB;
 CircuitCanvas circuitcanvas;
 /**
  * Shared model passed to the input panel, graphs, canvases and worker threads; the step number,
  * load, input values and frequency-scan arrays used throughout this class are all read from it.
  */
 StateVars state;
 StepCanvas stepcanvas;
 /**
  * Black backing panels 2 pixels wider and taller than smithpanel and smithpanel2, giving each a
  * 1-pixel border; each is shown and hidden together with its chart.
  */
 public Panel psmith,psmith2;
 Image image;
 line line;
 PhiControls phicontrols;
 public Label labtitle; 	
 final Font labfonte = new Font("SansSerif", Font.BOLD, 15);
 /**
  * Black backing panels for newgraph and newgraphB; they stay visible but are moved between
  * off-screen and on-screen bounds along with the graphs.
  */
 public Panel plot1, plot2; 
 
 
    /**
     * Offsets added to every on-screen bound, so changing them shifts the whole layout; off-screen
     * parking bounds do not use them.
     */
    public int xmove=10; 
    public int ymove=34;     

 Font ttfFont;
 Font phiFont;
 Font italicFont;
 private static final boolean useOldFonts = true;
    
 public static void main(String args[]) 
 { 
      // Extra width and height added to the 783x600 content size, giving a 803x641 frame.
      int xxmove=20;
      int yymove=41;         
         ShuntAdmittanceMatch f= new ShuntAdmittanceMatch();      
      f.setSize(783+xxmove,600+yymove);
      f.setVisible(true);    
      f.setLayout(null);
      
      
 }
  
 /*
 * Instantiate the application. This goes through and create them all.
 */ 
   public ShuntAdmittanceMatch() 	  
   {	 
      // A null layout is needed so that the setBounds calls below decide position and size
      // directly.
      setLayout(null);  
      
      // State has to exist before the child components are built, because the input panel, graphs,
      // phi controls, circuit and step canvases all take it in their constructors.
      state = new StateVars();  
      state.ttfFont = new Font("SansSerif", Font.PLAIN,12);
      state.sanSerifFont = new Font("SansSerif", Font.PLAIN,12);
      state.serifFont = new Font("Serif", Font.PLAIN,12);
      state.symbolFont = new Font("Symbol", Font.PLAIN,12);
      state.italicFont = new Font("Serif", Font.ITALIC,12); 
      
      // used by MaestroG for graphics
      MaestroG.serifFont = state.serifFont;
      // These fonts are assigned to static fields of MaestroG, so they apply to every user of that
      // class and not just this window.
      MaestroG.sanSerifFont = state.sanSerifFont;
      MaestroG.italicFont = state.italicFont;
      MaestroG.useBiggerFont = false;

         TheFonts.setOldFonts();

      
      titlepanel = new TitlePanel(state.ttfFont.deriveFont(Font.BOLD,13F),"Module 2.8 Tutorial","Discrete Element Matching");
      titlepanel.setBounds(10+xmove,10+ymove,355,40);
      controlpanel = new ControlPanel();
      controlpanel.setBounds(11+xmove,280+ymove,353,37);
      // Back (b1) and Reset (b3) stay disabled until the first Next press leaves the input view.
      controlpanel.b1.setEnabled(false);
      controlpanel.b3.setEnabled(false);
      inputpanel = new InputPanel(state);
      inputpanel.setBounds(11+xmove,324+ymove,353,262);
      
      // The small chart starts with every overlay flag off; only the load and input values are
      // loaded, so nothing extra is drawn until a step turns it on.
      smithpanel = new SmithPanel();
      smithpanel.setZin(false);
      smithpanel.setYin(false);
      smithpanel.setZL(false);
      smithpanel.setYL(false);
      
      smithpanel.set_swr_circle(false);
      smithpanel.set_swr_line(false);
      smithpanel.setZL(state.getZL(),state.getZ0());        
      smithpanel.setZin(state.getZin(),state.getZ0());  
      smithpanel.setBounds(371+xmove,11+ymove,401,575); 
      smithpanel.setVisible(true);      

      // The large chart is set up the same way but stays hidden; state.IsBig later decides which
      // of the two charts is on screen.
      smithpanel2 = new SmithPanel2();      
      smithpanel2.setZin(false);
      smithpanel2.setYin(false);
      smithpanel2.setZL(false);
      smithpanel2.setYL(false);
      smithpanel2.set_swr_circle(false);
      smithpanel2.set_swr_line(false);
      smithpanel2.setZL(state.getZL(),state.getZ0());        
      smithpanel2.setZin(state.getZin(),state.getZ0());
      smithpanel2.setBounds(321+xmove,11+ymove,568,673);
      smithpanel2.setVisible(false);      

      // graphs and their controls start off-screen until the summary step
      newgraph = new NewGraphCanvas(state);
      // Parked far outside the 803x641 window; the first Next press moves these graphs on screen,
      // but they only become visible in step 9.
      newgraph.setBounds(3710,1100,401,276);  
      newgraph.setVisible(false);         
      newgraphB = new NewGraphCanvasB(state);
      newgraphB.setBounds(3710,3100,401,276);  
      newgraphB.setVisible(false);         
      phicontrols = new PhiControls(state); 
      phicontrols.setBounds(3700,2880,403,21);  
      phicontrols.setVisible(false);      
      
      circuitcanvas = new CircuitCanvas(state);
      circuitcanvas.setBounds(10+xmove,55+ymove,355,219);            
      stepcanvas = new StepCanvas(state);
      // Parked off screen; it later takes exactly the bounds of inputpanel, and only one of the
      // two is visible at a time.
      stepcanvas.setBounds(1100,3240,353,262);  
      stepcanvas.setVisible(false);         

      /* instantiate instructions */
      instructions = new Instructions(state);
      // Instructions are 761x531 at (11,56), and instrFrame is 2 pixels larger at (10,55), so the
      // black panel shows as a 1-pixel border around the overlay.
      instructions.setBounds(11+xmove,56+ymove,761,531);
      instrFrame=new Panel();
      instrFrame.setBackground(Color.black);
      instrFrame.setBounds(10+xmove,55+ymove,763,533);
      // Heading placed over the top of the chart area, inside instrFrame1; it is shown and hidden
      // together with the instructions overlay.
      labtitle  = new Label("Design Procedure",Label.LEFT);
      labtitle.setFont (labfonte); 
      labtitle.setForeground(Color.red);
      labtitle.setBackground(new Color(255,255,245));
      labtitle.setBounds(401+xmove,21+ymove,200,30);
      labtitle.setVisible(true);         
      instrFrame1=new Panel();
      instrFrame1.setBackground(new Color(255,255,245));
      instrFrame1.setBounds(371+xmove,11+ymove,401,56); 
      
      /* instantiate frame */
      Panel pgraph = new Panel();
      pgraph.setBackground(Color.black);
      // Black border behind the input/step slot: 355x264 at (10,323) around 353x262 at (11,324),
      // i.e. 1 pixel on each side.
      pgraph.setBounds(10+xmove,323+ymove,355,264);
      
      Panel pgraphb = new Panel();
      pgraphb.setBackground(Color.black);
      // Black border behind the control panel, same 1-pixel margin as above.
      pgraphb.setBounds(10+xmove,279+ymove,355,39);
      
      psmith = new Panel();
      psmith.setBackground(Color.black);
      psmith.setBounds(370+xmove,10+ymove,403,577);
      psmith2 = new Panel();
      psmith2.setBackground(Color.black);
      psmith2.setBounds(320+xmove,10+ymove,570,675);
      psmith2.setVisible(false);
      
      
      plot1 = new Panel();
      plot1.setBackground(Color.black);
      plot1.setBounds(3700,1000,403,278);        
      plot1.setVisible(true);      
      plot2 = new Panel();
      plot2.setBackground(Color.black);
      plot2.setBounds(3700,3090,403,278);        
      plot2.setVisible(true);      
               
      Panel ptitle = new Panel();
      ptitle.setBackground(Color.black);
      ptitle.setBounds(10+xmove,10+ymove,355,40);
      
      Panel p0 = new Panel();
      p0.setBackground(Color.cyan);
      // Cyan panel inset 3 pixels from the black p00, framing the whole layout.
      p0.setBounds(3+xmove,3+ymove,777,591);
      
      Panel p00 = new Panel();
      p00.setBackground(Color.black);
      p00.setBounds(xmove,ymove,783,597);
      
         
      Panel p000 = new Panel();
      p000.setBackground(Color.white);
      p000.setBounds(0,0,890,687);
      
      // In AWT, components added earlier are painted on top of those added later, so this order
      // sets the stacking: the large chart over everything, the instructions over their frames,
      // every content component over its backing panel, and p0/p00 at the bottom.
      add(smithpanel2);
      add(labtitle);
      add(instructions);
      add(instrFrame1);
      add(instrFrame);      
      add(titlepanel);
      add(controlpanel);
      add(inputpanel);
      add(smithpanel);
      add(newgraph); 
      add(newgraphB); 
      add(circuitcanvas);
      add(stepcanvas);   
      add(pgraph);   
      add(pgraphb);
      add(phicontrols);
      add(psmith);
      add(psmith2);
      add(plot1); 
      add(plot2); 
      add(ptitle);
      add(p0);
      add(p00);     
      
      /* define licence state vars */
      state.LicenseExpired=false;
      
      /* process buttons and events */
      addWindowListener(this);   
      // The same handler serves every button; actionPerformed tells them apart by comparing
      // evt.getSource() with each field.
      inputpanel.b1.addActionListener(this);
      instructions.bupdate.addActionListener(this); 
      controlpanel.b1.addActionListener(this);
      controlpanel.b2.addActionListener(this);      
      controlpanel.b3.addActionListener(this);
      smithpanel.instructions.addActionListener(this);
      smithpanel.colore.addActionListener(this);
      smithpanel2.colore.addActionListener(this);
      smithpanel2.reduce.addActionListener(this);
      smithpanel.scon.imp.addItemListener(this);
      smithpanel.scon.adm.addItemListener (this);
      smithpanel2.scon.imp.addItemListener(this);
      smithpanel2.scon.adm.addItemListener (this);
      // Both sliders go to adjustmentValueChanged, which checks the source the same way.
      phicontrols.slider1.addAdjustmentListener(this);
      inputpanel.slider.addAdjustmentListener(this);
   }


 /*
 * Paint the border area that isn't covered by child components.
 */
   public void paint( Graphics g ) 
   {
     
      // Fills an 890x687 area, larger than the frame, so any part not covered by a child is
      // painted white.
      g.setColor ( Color.white );
      g.fillRect (0,0,890,687);
   }
   
   public void start() {}
 
 
  
 
 
   public void stop()
   {
    
   }

 
   public void destroy()
   {
    
   }
 
 /**
  * Closing the window disposes it and then ends the whole JVM, including any worker thread still
  * running.
  */
 public void windowClosing(WindowEvent e) {   
          dispose();
      System.exit(0);
   }
   public void windowOpened(WindowEvent evt) {}
   public void windowIconified(WindowEvent evt) {}
   public void windowClosed(WindowEvent evt) {}
   public void windowDeiconified(WindowEvent evt) {}
   public void windowActivated(WindowEvent evt) {} 
   public void windowDeactivated(WindowEvent evt) {}
   
 ////////////////////////////////////////  
 public void adjustmentValueChanged(AdjustmentEvent evt) { 
     // The two checks are independent ifs, not else-if; only one can match a given event because
     // each source is a different slider.
     if(evt.getSource()==inputpanel.slider){        
        inputpanel.repaint();
     }
    // Rebuilds both frequency graphs with the reference point at the new slider position; the band
    // and array data come from state and are not recomputed here, so they reflect the last
    // ignition2 call.
    if(evt.getSource()==phicontrols.slider1){        
        //Graph 1
        newgraph.setLabelAxis(true);
        newgraph.setYRangeMax(1.0);
        newgraph.setYRangeMin(0.0);
        newgraph.plotZeroLine(false);
        newgraph.plotRefPoint(true); 
        // The centre frequency is turned into a label string by concatenation with "".
        newgraph.setLabels("Solution # 1",state.frequency+"","  f [ Hz ]",""); 
        newgraph.setBand(state.F1,state.F2,state.fpos1,state.fpos2,state.BigBand1);
        newgraph.setRefPoint(state.frequency_scan,phicontrols.slider1.getValue());
        newgraph.plot(state.x_freq,state.F_array);

        //Graph 2
        newgraphB.setLabelAxis(true);
        newgraphB.setYRangeMax(1.0);
        newgraphB.setYRangeMin(0.0);
        newgraphB.plotZeroLine(false);
        newgraphB.plotRefPoint(true); 
        newgraphB.setLabels("Solution # 2",state.frequency+"","  f [ Hz ]",""); 
        newgraphB.setBand(state.G1,state.G2,state.gpos1,state.gpos2,state.BigBand2);
        newgraphB.setRefPoint(state.frequency_scan,phicontrols.slider1.getValue()); 
        newgraphB.plot(state.x_freq,state.G_array); 
        
        
        newgraph.repaint();
        newgraphB.repaint();
        // Remembering the slider value in state lets other code that reads state use the chosen
        // scan point.
        state.scanpoint = phicontrols.slider1.getValue();
     }     
 }

 /**
  * Two groups: first an if/else-if chain for Design, Next (b2), Back (b1) and Reset (b3), then
  * independent ifs for the instruction, color and reduce buttons, which are handled no matter what
  * the chain did.
  */
 public void actionPerformed( ActionEvent evt ) 
  { 
      
   // Design: both charts show the load, and Zin is reset to the load. The slider is moved to the
   // middle of its range (for example, 100 if ScrollMax were 200), the scan is centred on the
   // entered frequency, ignition2 recomputes, and both graphs are rebuilt.
   if( evt.getSource() == inputpanel.b1 ) //Design
   { 
      smithpanel.setZL(state.getZL(),state.getZ0());
      smithpanel.setZin(state.getZL(),state.getZ0());         
      smithpanel2.setZL(state.getZL(),state.getZ0());
      smithpanel2.setZin(state.getZL(),state.getZ0());   
      
      circuitcanvas.repaint();
      // Setting the slider first matters, because setRefPoint below reads its value.
      phicontrols.slider1.setValue(phicontrols.ScrollMax/2);//middle of the frequency scan
      state.frequency_scan=state.frequency;
      state.ignition2();
      //Graph 1
      newgraph.ignition();
      newgraphB.ignition();
      newgraph.setLabelAxis(true);
      newgraph.setYRangeMax(1.0);
      newgraph.setYRangeMin(0.0);
      newgraph.plotZeroLine(false);
      newgraph.plotRefPoint(true); 
      newgraph.setLabels("Solution # 1",state.frequency+"","  f [ Hz ]",""); 
      newgraph.setBand(state.F1,state.F2,state.fpos1,state.fpos2,state.BigBand1);
      newgraph.setRefPoint(state.frequency_scan,phicontrols.slider1.getValue());
      newgraph.plot(state.x_freq,state.F_array);
      
      //Graph 2
      newgraphB.setLabelAxis(true);
      newgraphB.setYRangeMax(1.0);
      newgraphB.setYRangeMin(0.0);
      newgraphB.plotZeroLine(false);
      newgraphB.plotRefPoint(true); 
      newgraphB.setLabels("Solution # 2",state.frequency+"","  f [ Hz ]",""); 
      newgraphB.setBand(state.G1,state.G2,state.gpos1,state.gpos2,state.BigBand2);
      newgraphB.setRefPoint(state.frequency_scan,phicontrols.slider1.getValue()); 
      newgraphB.plot(state.x_freq,state.G_array); 

      newgraph.repaint();
      newgraphB.repaint();
   }  
  
        
   else if( evt.getSource() == controlpanel.b2 && (state.getStepNumber()==1 && inputpanel.isVisible() ) )
   { 
       state.ignition2();
      inputpanel.setVisible(false);
      stepcanvas.setVisible(true);
      // The graphs are placed over the chart area here, but runStep(1) keeps them invisible; only
      // step 9 shows them.
      phicontrols.setBounds(370+xmove,288+ymove,403,21);
      
      // This positions the panels
      newgraph.setBounds(371+xmove,11+ymove,401,276);  
		newgraphB.setBounds(371+xmove,310+ymove,401,276);  
         
      plot1.setBounds(370+xmove,10+ymove,403,278);        
      plot2.setBounds(370+xmove,309+ymove,403,278);  
      stepcanvas.setBounds(11+xmove,324+ymove,353,262);	
      stepcanvas.repaint();
      controlpanel.b1.setEnabled(true);
      controlpanel.b3.setEnabled(true);
      
      // Zin is reset to the load and state recomputed before step 1, so any earlier matching
      // result does not carry over.
      state.setZin(state.getZL());
      state.ignition2();
      smithpanel.setZin(state.getZL(),state.getZ0());   
      smithpanel2.setZin(state.getZL(),state.getZ0());
      runStep(1);             
   } 
   else if( evt.getSource() == controlpanel.b2 && state.getStepNumber()==5 ){
      state.setZin(state.getZL());
      state.ignition2();
      smithpanel.setZin(state.getZL(),state.getZ0());   
      smithpanel2.setZin(state.getZL(),state.getZ0());
      state.StepIncrement();
      stepcanvas.repaint();
      runStep(state.getStepNumber());             
   } 
   else if( evt.getSource() == controlpanel.b2 && state.getStepNumber()==9 )
   { 
      controlpanel.b2.setEnabled(false);
   } 
   else if( evt.getSource() == controlpanel.b2 )
   {  
      // For any other step, Next advances by one; the step canvas is repainted to show the new
      // number before runStep applies it.
      state.StepIncrement();
      stepcanvas.repaint();
      runStep(state.getStepNumber());      
   }  
   else if( evt.getSource() == controlpanel.b1 ) 
   {          
       state.setZin(state.getZL());
      state.ignition2();
      smithpanel.setZin(state.getZL(),state.getZ0());   
      smithpanel2.setZin(state.getZL(),state.getZ0());
      
     controlpanel.b2.setLabel("Next Step");
     controlpanel.b2.setEnabled(true);
     
     // Back from step 1 returns to the input view and parks the step canvas, graphs, backing
     // panels and phi controls at the same off-screen bounds the constructor used.
     if( state.getStepNumber()==1 && !inputpanel.isVisible() ) {  
       
        inputpanel.repaint();
        stepcanvas.setVisible(false);
        inputpanel.setVisible(true);
        inputpanel.repaint();
        stepcanvas.setBounds(1100,3240,353,262); 
        phicontrols.setBounds(3700,2880,403,21);
        newgraph.setBounds(3710,1100,401,276);
        newgraphB.setBounds(3710,3100,401,276);
        plot1.setBounds(3700,1000,403,278);
      	plot2.setBounds(3700,3090,403,278);
         
      smithpanel.setZL(false);
      smithpanel.set_swr_line(false); 	                  
     smithpanel.sc.repaint();
      
      smithpanel2.setZL(false);
      smithpanel2.set_swr_line(false); 	                  
     smithpanel2.sc.repaint();
      
      controlpanel.b1.setEnabled(false);
      controlpanel.b3.setEnabled(false);
    }
    else if( state.getStepNumber()==5 ) {
       state.setStepNumber(3);
       stepcanvas.repaint();
       runStep(state.getStepNumber());
    }
    else if( state.getStepNumber()==6 ) {
       state.setStepNumber(3);
       stepcanvas.repaint();
       runStep(state.getStepNumber());
    }   
    else if( state.getStepNumber()==7 ) {       	     	
      state.setStepNumber(6);
      stepcanvas.repaint();
      runStep(state.getStepNumber());
    }
    else if( state.getStepNumber()==8 )  {
       state.setStepNumber(6);
       stepcanvas.repaint();
       runStep(state.getStepNumber());
    }  
    else if( state.getStepNumber()==9 )  {
      
      //Back to Smith Chart
      smithpanel.set_swr_circle(true);
      smithpanel.set_swr_line(false);	
     if(!state.getPaintZ()) smithpanel.setZin(false);
     else smithpanel.setZin(true);    
      smithpanel.setYin(true);
      smithpanel.setZL(true);
      smithpanel.setYL(true);
      smithpanel.sc.repaint();

      //Back to Smith Chart
      smithpanel2.set_swr_circle(true);
      smithpanel2.set_swr_line(false);	
     if(!state.getPaintZ()) smithpanel2.setZin(false);
     else smithpanel2.setZin(true);     		
      smithpanel2.setYin(true);
      smithpanel2.setZL(true);
      smithpanel2.setYL(true);
      smithpanel2.sc.repaint();
      
      state.setStepNumber(6);          
      stepcanvas.repaint();
      runStep(state.getStepNumber());        
   }
   else 
   {
       // Remaining steps (2, 3 and 4) simply step back by one; for example, 4 becomes 3.
       state.StepDecrement();
      stepcanvas.repaint();
      runStep(state.getStepNumber());
   }

   } else if( evt.getSource() == controlpanel.b3 )  {
      state.setZin(state.getZL());
      state.ignition2();
      smithpanel.setZin(state.getZL(),state.getZ0());   
      smithpanel2.setZin(state.getZL(),state.getZ0());
      state.setStepNumber(1);        
      controlpanel.b2.setEnabled(true);
      controlpanel.b2.setLabel("Next Step");
		
     stepcanvas.setVisible(false);
     inputpanel.repaint();
     inputpanel.setVisible(true);
     inputpanel.repaint();
     stepcanvas.setBounds(1100,3240,353,262); 
		phicontrols.setBounds(3700,2880,403,21);
      
      newgraph.setBounds(3710,1100,401,276);
		newgraphB.setBounds(3710,3100,401,276);
      plot1.setBounds(3700,1000,403,278);
      plot2.setBounds(3700,3090,403,278);
      
    smithpanel.setZL(false);
    smithpanel.setYL(false);	
		smithpanel.setZin(false);
    smithpanel.setYin(false);
    smithpanel.set_swr_line(false); 
    smithpanel.set_swr_circle(false);   
    // Both the charts' positions and state's are set to 0 so the drawn position and the model
    // match.
    smithpanel.setxpos(0.0);	
     
    smithpanel2.setZL(false);
    smithpanel2.setYL(false);	
		smithpanel2.setZin(false);
    smithpanel2.setYin(false);
    smithpanel2.set_swr_line(false); 
    smithpanel2.set_swr_circle(false);   
    smithpanel2.setxpos(0.0);
     
      
      state.setxpos(0.0);
      // OverRide is cleared before cleanAll on each chart; step 6 also clears it, so it must be
      // false at the start of each solution.
      smithpanel.sc.OverRide=false;
      smithpanel.sc.cleanAll();       
     smithpanel2.sc.OverRide=false;
      smithpanel2.sc.cleanAll();       
      controlpanel.b1.setEnabled(false);
      controlpanel.b3.setEnabled(false);
		state.stub1.isEnable(false);
      state.stub2.isEnable(false);
      smithpanel.setZL(state.getZL(),state.getZ0());        
      smithpanel.setZin(state.getZL(),state.getZ0());
      
      
      smithpanel2.setZL(state.getZL(),state.getZ0());        
      smithpanel2.setZin(state.getZL(),state.getZ0());         
      circuitcanvas.repaint();
      smithpanel.sc.repaint();
      smithpanel2.sc.repaint();	
		
      if(state.IsBig){
         smithpanel2.setVisible(true);
         smithpanel.setVisible(false);
         psmith2.setVisible(true);
         psmith.setVisible(false);	
      }else{
         smithpanel.setVisible(true);
         smithpanel2.setVisible(false);
         psmith2.setVisible(false);
         psmith.setVisible(true);	
      } 
      newgraph.setVisible(false);
      newgraphB.setVisible(false);
      
      phicontrols.setVisible(false);
     
      inputpanel.repaint();
   }  
   
   // These two handlers make the instructions overlay and its frames reappear or disappear
   // together.
   if( evt.getSource() == smithpanel.instructions  ) {
     // Shows the instructions overlay again.
     
		instructions.setVisible(true);
      instrFrame.setVisible(true);
      instrFrame1.setVisible(true);
      labtitle.setVisible(true);
      
	} 
  
    // Hides the instructions overlay opened by smithpanel.instructions.
    if( evt.getSource() == instructions.bupdate  ) {
      instructions.setVisible(false);
      instrFrame.setVisible(false);
      instrFrame1.setVisible(false);
      labtitle.setVisible(false);
   } 

   //toggle dark colors on both charts
   if( evt.getSource() == smithpanel.colore  ) {
      if(smithpanel.colore_dark){
         smithpanel.colore_dark=false;
         smithpanel.sc.setColoreDark(false);
         smithpanel2.colore_dark=false;
         smithpanel2.sc.setColoreDark(false);
      }else{
         smithpanel.colore_dark=true;
         smithpanel.sc.setColoreDark(true);
         smithpanel2.colore_dark=true;
         smithpanel2.sc.setColoreDark(true);
      }
   }   
   
   // Mirror of the handler above for the button on the large chart.
   if( evt.getSource() == smithpanel2.colore  ) {
      if(smithpanel2.colore_dark){
         smithpanel2.colore_dark=false;
         smithpanel2.sc.setColoreDark(false);
         smithpanel.colore_dark=false;
         smithpanel.sc.setColoreDark(false);
      }else{
         smithpanel2.colore_dark=true;
         smithpanel2.sc.setColoreDark(true);
         smithpanel.colore_dark=true;
         smithpanel.sc.setColoreDark(true);
      }
   }
  
   //back from the large chart
   if( evt.getSource() == smithpanel2.reduce  ) {     
     state.IsBig=false;
     smithpanel.setVisible(true);psmith.setVisible(true);
     smithpanel2.setVisible(false);psmith2.setVisible(false);
   
      state.setStepNumber(1);          
      controlpanel.b2.setEnabled(true);
      controlpanel.b2.setLabel("Next Step");
		stepcanvas.setVisible(false);
      inputpanel.setVisible(true);
      smithpanel.setZL(false);
      smithpanel.setYL(false);	
		smithpanel.setZin(false);
      smithpanel.setYin(false);
      smithpanel.set_swr_line(false); 
      smithpanel.set_swr_circle(false);   
      smithpanel.setxpos(0.0);	
      
      smithpanel2.setZL(false);
      smithpanel2.setYL(false);	
		smithpanel2.setZin(false);
      smithpanel2.setYin(false);
      smithpanel2.set_swr_line(false); 
      smithpanel2.set_swr_circle(false);   
      smithpanel2.setxpos(0.0);
      
      state.setxpos(0.0);
      smithpanel.sc.OverRide=false;
      smithpanel.sc.cleanAll();       
      smithpanel2.sc.OverRide=false;
      smithpanel2.sc.cleanAll();       
      controlpanel.b1.setEnabled(false);
      controlpanel.b3.setEnabled(false);
		state.stub1.isEnable(false);
      state.stub2.isEnable(false);
      smithpanel.setZL(state.getZL(),state.getZ0());        
      smithpanel.setZin(state.getZL(),state.getZ0());
      
      
      smithpanel2.setZL(state.getZL(),state.getZ0());        
      smithpanel2.setZin(state.getZL(),state.getZ0());         
      circuitcanvas.repaint();
      smithpanel.sc.repaint();
      smithpanel2.sc.repaint();	
		// Impedance view in the large chart means mode 1 on both charts' sm and sc; the small
		// chart then takes its ZL and Zin from the large chart's sc.
		if(smithpanel2.scon.imp.getState()){			
			smithpanel.scon.imp.setState(true);
			smithpanel.scon.adm.setState(false);
			smithpanel.set_impedance(true);
			smithpanel.set_admittance(false);
			smithpanel.sm.setMode(1);
			smithpanel2.sm.setMode(1);
			smithpanel.sc.setMode(1);
			smithpanel2.sc.setMode(1);
			smithpanel.sm.setZL(smithpanel2.sc.getZL());
			smithpanel.sm.setZin(smithpanel2.sc.getZin());
		}
		else if(smithpanel2.scon.adm.getState()){
         smithpanel.scon.imp.setState(false);
      	smithpanel.scon.adm.setState(true);
      	smithpanel.set_impedance(false);
      	smithpanel.set_admittance(true);		
		smithpanel2.sm.setMode(2);
      	smithpanel.sm.setMode(2);
      	smithpanel2.sc.setMode(2);
      	smithpanel.sc.setMode(2);
		smithpanel.sm.setZL(smithpanel2.sc.getZL());			
		smithpanel.sm.setYin(smithpanel2.sc.getYin());		
      }		
		// The SWR circle and SWR line checkboxes, and their flags, are copied one by one so the
		// small chart shows the same overlays.
		if(smithpanel2.scon.swr.getState()){
         smithpanel.scon.swr.setState(true);
			smithpanel.set_swr_circle(true);
      }else{
		   smithpanel.scon.swr.setState(false);
			smithpanel.set_swr_circle(false);
      }
			
		if(smithpanel2.scon.swrline.getState()){
			smithpanel.scon.swrline.setState(true);
			smithpanel.set_swr_line(true);	
         }else{
				smithpanel.scon.swrline.setState(false);
			  smithpanel.set_swr_line(false);	
         }
      
      smithpanel2.repaint(); 
  
   }    
     
 }
 
 ///////////////////////////////////////
 
 public void itemStateChanged( ItemEvent evt )
  {   
     
  } 
   
  
 /**
  * Applies step x (1 to 9) to both charts, so the one hidden now is already correct if IsBig
  * changes. Steps 1 to 8 end by showing the chart that matches IsBig with its backing panel and
  * hiding the graphs and phi controls; step 9 does the reverse. Any other value does nothing.
  */
 public void runStep(int x){
  switch(x){
  // Step 1 recomputes state and shows only the load point. Both graphs are rebuilt even though
  // they stay hidden, so their data is current when the summary shows them.
  case 1: 
   //Graph
   state.ignition2();
   smithpanel.set_swr_circle(false);
   smithpanel.set_swr_line(false);
   smithpanel.setZin(false);
   smithpanel.setYin(false);
   smithpanel.setZL(true);	
   smithpanel.setYL(false);	
   smithpanel.sc.repaint();
   
   smithpanel2.set_swr_circle(false);
   smithpanel2.set_swr_line(false);
   smithpanel2.setZin(false);
   smithpanel2.setYin(false);
   smithpanel2.setZL(true);	
   smithpanel2.setYL(false);	
   smithpanel2.sc.repaint();
   //Graph 1
   newgraph.ignition();
   newgraphB.ignition();
   newgraph.setLabelAxis(true);
   newgraph.setYRangeMax(1.0);
   newgraph.setYRangeMin(0.0);
   newgraph.plotZeroLine(false);
   newgraph.plotRefPoint(true); 
   newgraph.setLabels("Solution # 1",state.frequency+"","  f [ Hz ]",""); 
   newgraph.setBand(state.F1,state.F2,state.fpos1,state.fpos2,state.BigBand1);
   newgraph.setRefPoint(state.frequency_scan,phicontrols.slider1.getValue());
   newgraph.plot(state.x_freq,state.F_array);
   
   //Graph 2
   newgraphB.setLabelAxis(true);
   newgraphB.setYRangeMax(1.0);
   newgraphB.setYRangeMin(0.0);
   newgraphB.plotZeroLine(false);
   newgraphB.plotRefPoint(true); 
   newgraphB.setLabels("Solution # 2",state.frequency+"","  f [ Hz ]",""); 
   newgraphB.setBand(state.G1,state.G2,state.gpos1,state.gpos2,state.BigBand2);
   newgraphB.setRefPoint(state.frequency_scan,phicontrols.slider1.getValue()); 
   newgraphB.plot(state.x_freq,state.G_array);

   
   
   newgraph.repaint();
   newgraphB.repaint();
   	
    if(state.IsBig){
         smithpanel2.setVisible(true);
         smithpanel.setVisible(false);
         psmith2.setVisible(true);
         psmith.setVisible(false);	
      }else{
         smithpanel.setVisible(true);
         smithpanel2.setVisible(false);
         psmith2.setVisible(false);
         psmith.setVisible(true);	
      } 
      newgraph.setVisible(false);
      phicontrols.setVisible(false);
      newgraphB.setVisible(false);
    break;
	 
  // Step 2 adds the SWR circle and line and then the load admittance. The visibility block is
  // repeated after the second set of flag changes; the result is the same as running it once.
  case 2: 
   //Graph
   smithpanel.set_swr_circle(true);
   smithpanel.set_swr_line(true);
   smithpanel.setYL(false);	
   smithpanel.sc.repaint();

   smithpanel2.set_swr_circle(true);
   smithpanel2.set_swr_line(true);
   smithpanel2.setYL(false);	
   smithpanel2.sc.repaint();
   
   if(state.IsBig){
         smithpanel2.setVisible(true);
         smithpanel.setVisible(false);
         psmith2.setVisible(true);
         psmith.setVisible(false);	
      }else{
         smithpanel.setVisible(true);
         smithpanel2.setVisible(false);
         psmith2.setVisible(false);
         psmith.setVisible(true);	
      } 
      
      newgraph.setVisible(false);
      phicontrols.setVisible(false);
      newgraphB.setVisible(false);

   smithpanel.setYL(true);
   smithpanel.setZin(false);
   smithpanel.setYin(false);
	state.stub1.isEnable(false);
	state.stub2.isEnable(false);
   smithpanel.sc.repaint();

   smithpanel2.setYL(true);
   smithpanel2.setZin(false);
   smithpanel2.setYin(false);
	state.stub1.isEnable(false);
   state.stub2.isEnable(false);
   smithpanel2.sc.repaint();

   if(state.IsBig){
         smithpanel2.setVisible(true);
         smithpanel.setVisible(false);
         psmith2.setVisible(true);
         psmith.setVisible(false);	
      }else{
         smithpanel.setVisible(true);
         smithpanel2.setVisible(false);
         psmith2.setVisible(false);
         psmith.setVisible(true);	
      } 
      
      newgraph.setVisible(false);
      phicontrols.setVisible(false);
      newgraphB.setVisible(false);
   break;
	 
  // Step 3 keeps the SWR line and load admittance, clears Zin and Yin and disables both stubs. The
  // SWR circle flag is not touched, so it keeps whatever step 2 or a Back press left.
  case 3: 
   //Graph
   smithpanel.set_swr_line(true);
   smithpanel2.set_swr_line(true);
   smithpanel.setYL(true);
   smithpanel.setZin(false);
   smithpanel.setYin(false);
	state.stub1.isEnable(false);
	state.stub2.isEnable(false);
   smithpanel.sc.repaint();

   smithpanel2.setYL(true);
   smithpanel2.setZin(false);
   smithpanel2.setYin(false);
	state.stub1.isEnable(false);
   state.stub2.isEnable(false);
   smithpanel2.sc.repaint();
   
   if(state.IsBig){
         smithpanel2.setVisible(true);
         smithpanel.setVisible(false);
         psmith2.setVisible(true);
         psmith.setVisible(false);	
		}else{
			smithpanel.setVisible(true);
         smithpanel2.setVisible(false);
         psmith2.setVisible(false);
         psmith.setVisible(true);	
      } 
      
      newgraph.setVisible(false);
      phicontrols.setVisible(false);
      newgraphB.setVisible(false);
   break;

  // Step 4 resets Zin and Yin to the load values and passes them to both charts; the large chart's
  // sm also gets them. Zin is drawn only when state.getPaintZ() is true.
  case 4: 
   //setting Yin
			
   state.setZin(state.getZL());
   state.setYin(state.getYL());
   smithpanel.setYin(state.getYin(),state.getZ0());
   smithpanel.setZin(state.getZin(),state.getZ0());
   smithpanel.setYin(true);
   if(!state.getPaintZ()) smithpanel.setZin(false);
   else smithpanel.setZin(true);     			

   smithpanel2.setYin(state.getYin(),state.getZ0());
	smithpanel2.setZin(state.getZin(),state.getZ0());
	smithpanel2.sm.setYin(state.getYin(),state.getZ0());
	smithpanel2.sm.setZin(state.getZin(),state.getZ0());
	smithpanel2.setYin(true);
	if(!state.getPaintZ()) smithpanel2.setZin(false);
   else smithpanel2.setZin(true);     			
	
   // When the load's real part is exactly 0.0, Back and Next are both disabled and only Reset
   // remains, so the tutorial cannot go past this step; otherwise the first-solution thread
   // starts.
   if(state.getZL().Real()==0.0){
         controlpanel.b1.setEnabled(false);
         controlpanel.b2.setEnabled(false);
         controlpanel.b3.setEnabled(true);
   }else {
		  // The thread class and chart passed depend on IsBig, so the thread works on the chart
		  // that is visible now. It runs alongside the event thread, which goes on to the code
		  // below without waiting.
		  if(!state.IsBig){
          StirThread1_1 st1_1 = new StirThread1_1(state,smithpanel,circuitcanvas,controlpanel);
          st1_1.start();
		  }else{
          StirThread1_1B st1_1B = new StirThread1_1B(state,smithpanel2,circuitcanvas,controlpanel);
          st1_1B.start();
		  }
	state.stub1.isEnable(false);        
	state.stub2.isEnable(false); 	
   smithpanel.sc.repaint();
   smithpanel2.sc.repaint();
     }
   //Graph
   
   if(state.IsBig){
         smithpanel2.setVisible(true);
         smithpanel.setVisible(false);
         psmith2.setVisible(true);
         psmith.setVisible(false);	
      }else{
         smithpanel.setVisible(true);
         smithpanel2.setVisible(false);
         psmith2.setVisible(false);
         psmith.setVisible(true);	
      } 
   newgraph.setVisible(false);
   phicontrols.setVisible(false);
   newgraphB.setVisible(false);
   break;

  // Step 5 starts the second thread of the first solution for the visible chart and enables stub
  // 1.
  case 5: 
	if(!state.IsBig){
		StirThread1_2 st1_2 = new StirThread1_2(state,smithpanel,circuitcanvas,controlpanel);      
      st1_2.start(); 
	}else{
		StirThread1_2B st1_2B = new StirThread1_2B(state,smithpanel2,circuitcanvas,controlpanel);      
      st1_2B.start(); 
	}
   state.stub1.isEnable(true);        
   //Graph 
   
   if(state.IsBig){
         smithpanel2.setVisible(true);
         smithpanel.setVisible(false);
         psmith2.setVisible(true);
         psmith.setVisible(false);	
      }else{
         smithpanel.setVisible(true);
         smithpanel2.setVisible(false);
         psmith2.setVisible(false);
         psmith.setVisible(true);	
      } 
      newgraph.setVisible(false);
      phicontrols.setVisible(false);
      newgraphB.setVisible(false);
   break;

  // Step 6 begins the second solution: the position goes back to 0 in state and on both charts,
  // OverRide is cleared, Zin/Yin are hidden and both stubs are disabled, so nothing from the first
  // solution stays drawn.
  case 6: 
   state.setxpos(0.0);
	smithpanel.setxpos(0.0);
	smithpanel2.setxpos(0.0);
	smithpanel.set_swr_line(true);
	smithpanel2.set_swr_line(true);
   smithpanel.sc.OverRide=false;
	smithpanel2.sc.OverRide=false;
   smithpanel.setZin(false);
   smithpanel.setYin(false);
	smithpanel2.setZin(false);
   smithpanel2.setYin(false);
	smithpanel.sc.repaint();
	smithpanel2.sc.repaint();
	state.stub1.isEnable(false);        
	state.stub2.isEnable(false);        
   circuitcanvas.repaint();
   //Graph
   
   if(state.IsBig){
         smithpanel2.setVisible(true);
         smithpanel.setVisible(false);
         psmith2.setVisible(true);
         psmith.setVisible(false);	
      }else{
         smithpanel.setVisible(true);
         smithpanel2.setVisible(false);
         psmith2.setVisible(false);
         psmith.setVisible(true);	
      } 
      newgraph.setVisible(false);
      phicontrols.setVisible(false);
      newgraphB.setVisible(false);
   break;

  // Step 7 repeats step 4's reset of Zin/Yin to the load and starts the first thread of the second
  // solution. Unlike step 4 it has no zero-real-part check, and it sets the label back to "Next
  // Step" for when Back comes here from 8.
  case 7: 
   smithpanel.set_swr_line(true);
	smithpanel2.set_swr_line(true);
	state.setZin(state.getZL());
   state.setYin(state.getYL());
   smithpanel.setYin(state.getYin(),state.getZ0());
   smithpanel.setZin(state.getZin(),state.getZ0());
   smithpanel.setYin(true);
   if(!state.getPaintZ()) smithpanel.setZin(false);
   else smithpanel.setZin(true);     			
	smithpanel.sc.repaint();	
	 
   smithpanel2.setYin(state.getYin(),state.getZ0());
	smithpanel2.setZin(state.getZin(),state.getZ0());
	smithpanel2.sm.setYin(state.getYin(),state.getZ0());
	smithpanel2.sm.setZin(state.getZin(),state.getZ0());
	smithpanel2.setYin(true);
	if(!state.getPaintZ()) smithpanel2.setZin(false);
   else smithpanel2.setZin(true);     			
   smithpanel2.sc.repaint();	 
	 
   if(!state.IsBig){
		StirThread2_1 st2_1 = new StirThread2_1(state,smithpanel,circuitcanvas,controlpanel);
      st2_1.start();
	}else{
		StirThread2_1B st2_1B = new StirThread2_1B(state,smithpanel2,circuitcanvas,controlpanel);
      st2_1B.start();
	}	
   
	
   state.stub1.isEnable(false); 
	state.stub2.isEnable(false); 
   controlpanel.b2.setLabel("Next Step");
  //Graph
   
   if(state.IsBig){
         smithpanel2.setVisible(true);
         smithpanel.setVisible(false);
         psmith2.setVisible(true);
         psmith.setVisible(false);	
      }else{
         smithpanel.setVisible(true);
         smithpanel2.setVisible(false);
         psmith2.setVisible(false);
         psmith.setVisible(true);	
      } 
      newgraph.setVisible(false);
      phicontrols.setVisible(false);
      newgraphB.setVisible(false);
   break;

  // Step 8 starts the second thread of the second solution and enables stub 2. It renames Next to
  // "Summary" because the next press leads to step 9.
  case 8:
	if(!state.IsBig){
		StirThread2_2 st2_2 = new StirThread2_2(state,smithpanel,circuitcanvas,controlpanel);
      st2_2.start();
	}else{
		StirThread2_2B st2_2B = new StirThread2_2B(state,smithpanel2,circuitcanvas,controlpanel);
      st2_2B.start();
	}
   controlpanel.b2.setLabel("Summary");
   state.stub2.isEnable(true);        
   //Graph   
   if(state.IsBig){
         smithpanel2.setVisible(true);
         smithpanel.setVisible(false);
         psmith2.setVisible(true);
         psmith.setVisible(false);	
      }else{
         smithpanel.setVisible(true);
         smithpanel2.setVisible(false);
         psmith2.setVisible(false);
         psmith.setVisible(true);	
      } 
      newgraph.setVisible(false);
      phicontrols.setVisible(false);
      newgraphB.setVisible(false);
   break;

  // The graphs and phi controls were moved on screen at the first Next press, so making them
  // visible here places them where the chart was; the charts and both backing panels are hidden so
  // they do not show around the graphs.
  case 9:
   // summary: hide the charts and show the frequency plots
   smithpanel.set_swr_circle(false);
   smithpanel.set_swr_line(false);
	smithpanel.setZin(false);
	// Only the Yin flag is left on, while every other overlay flag is cleared.
	smithpanel.setYin(true);
	smithpanel.setZL(false);
	smithpanel.setYL(false);
   smithpanel.setxpos(0.0);
	smithpanel.sc.repaint();
	smithpanel2.set_swr_circle(false);
   smithpanel2.set_swr_line(false);
	smithpanel2.setZin(false);
	smithpanel2.setYin(true);
	smithpanel2.setZL(false);
	smithpanel2.setYL(false);
   smithpanel2.setxpos(0.0);
	smithpanel2.sc.repaint();
	
	smithpanel.setVisible(false); 	
	smithpanel2.setVisible(false); 	
	
	psmith.setVisible(false);
   psmith2.setVisible(false);	
	
   newgraph.setVisible(true);
	newgraphB.setVisible(true);
	phicontrols.setVisible(true);
   state.stub2.isEnable(false);        
   state.setxpos(0.0);
   circuitcanvas.repaint();
   break;
  }
 }
}
