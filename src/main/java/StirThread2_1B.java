// StirThread2_1B - Stirring Thread that moves the stub along the line (second Smith panel)

// The stirring thread is called in order to move whatever 
// graphics objects are (whether in the circuit diagram or on the 
// Smith Chart), so as to show what happens when a 
// circuit is varied.

// This thread steps the stub position from zero up to its current
// value, updating Yin on the Smith Chart at each step.


class StirThread2_1B extends Thread {
   int i =0; 
   double dx;
   StateVars state;
   SmithPanel2 smithpanel2;
   CircuitCanvas circuitcanvas;  
  ControlPanel controlpanel;
   
        StirThread2_1B(StateVars state, SmithPanel2 smithpanel2, CircuitCanvas circuitcanvas, 
                       ControlPanel controlpanel) {
        this.state = state;
        this.smithpanel2=smithpanel2;
        this.circuitcanvas=circuitcanvas;   
        this.controlpanel=controlpanel;
   }
  

   public void run() {      
        controlpanel.setEnabled(false);
        int skip3;
        // One frame per 1/144 of the stub position, so the step size stays the same for any
        // distance; a position of 0.25 gives 36 steps.
        skip3=(int) (state.stub2.getPosition()*144);
        // Keeps at least one step so dx never divides by zero; position 0 gives dx 0 and two
        // frames, both at zero.
        if (skip3<1) skip3=1;                
        dx = state.stub2.getPosition()/skip3;
        if(state.IsTraceOn) { smithpanel2.sc.OverRide=true; } // (override of normal trace -- this handles the trace effect instead)
        else {smithpanel2.sc.OverRide=false;}
        smithpanel2.set_swr_line(true);                     
   
        
         // Inclusive bound: skip3+1 frames, and the last one sets the position to dx*skip3, the
         // starting value again.
         while(i<=skip3) { 
            // Any exception in a step is swallowed; if it comes before i++ the same step is drawn
            // again.
            try {
             if(i<1) sleep(800); // hesitate before starting
             state.stub2.setPosition(dx*i);  
             state.setYin(EMF.computeYinAt(state.getYL(), state.getZ0(), dx*i, false));
             smithpanel2.setYin(state.getYin(),state.getZ0());
             smithpanel2.setxpos(dx *i); // pass to smithpanel for updating scale 
             state.setxpos(dx * i); // save to state
             smithpanel2.sc.repaint();  
             circuitcanvas.repaint();
             sleep(state.sleeptime);
             i++;       
             // update the swr line depending on whether tracing is on
           if(state.IsTraceOn) {
                   if (i==1) {smithpanel2.set_swr_line(false);}  
             } else {
                 smithpanel2.set_swr_line(true);
             }
             // Turns the SWR line back on one step before the loop ends, so the last frame shows
             // it.
             if(i==skip3) {smithpanel2.set_swr_line(true);}
             
            } catch(Exception e) {} 
        }
        // OverRide is cleared and the panel re-enabled only after all steps have run.
        smithpanel2.sc.OverRide=false;
        controlpanel.setEnabled(true);
   }
}
