//StirThread2_2B - Stirring Thread that adjusts the stub length toward the match (second Smith panel)

// The stirring thread is called in order to move whatever the 
// various graphics objects are (whether in the circuit diagram or 
// on the Smith Chart), so as to show what happens 
// when a circuit is varied.

// This thread steps the stub length in shrinking increments toward its
// current value and finally forces Yin to the matched point.


  class StirThread2_2B extends Thread {
   int i =0; 
   double dx;
   double dtmp;
   StateVars state;
   SmithPanel2 smithpanel2;
   CircuitCanvas circuitcanvas;
   ControlPanel controlpanel;
   
        
    StirThread2_2B(StateVars state, SmithPanel2 smithpanel2, CircuitCanvas circuitcanvas, 
                   ControlPanel controlpanel) {
    this.state = state;
    this.smithpanel2=smithpanel2;
    this.circuitcanvas=circuitcanvas;
    this.controlpanel=controlpanel;
    
    // The sign of the input susceptance is read once, when the thread is built, and fixes the
    // direction of the whole sweep even though Yin changes during it.
    dtmp=state.getYin().Imaginary();
   }
  

   public void run() {      
        controlpanel.setEnabled(false);
       if(state.IsTraceOn) { smithpanel2.set_swr_line(false); }
               else { smithpanel2.set_swr_line(true); } 
        // Total dx units covered; it must equal 15+14+...+1, the sum added to isum over the
        // skip5+1 steps.
        double skip4=120;               
        double skip5;  
        skip5=14;
        // The sweep starts at a fixed length, 0.5 or 0.25 above the target or 0 or 0.25 below it.
        // An open stub of 0.1 with positive susceptance gives dx = 0.4/120 and a first length of
        // 0.45.
        if(dtmp>0.) { // positive input susceptance
           if(state.stub2.isOpen())
              dx = (.5-state.stub2.getLength())/skip4;
           else 
             dx = (.25-state.stub2.getLength())/skip4;
        }
        else { // zero or negative input susceptance
           if(state.stub2.isOpen())
              dx = (state.stub2.getLength())/skip4;
           else 
              dx = (state.stub2.getLength()-.250)/skip4;
        }
        
        int isum=0;
               
        if(state.IsTraceOn) { smithpanel2.sc.OverRide=true; } // accomplish the showtrace in the override feature
        else {smithpanel2.sc.OverRide=false;}  
     
        
         while(i<=skip5) { 
            try {
            // step sizes shrink as i grows; after the last step isum equals skip4
            isum +=(int) (skip5-i+1.);
            // The first step moves 15 dx and the last only one, so the stub slows as it nears its
            // target.
            if(dtmp >0.) { // positive input susceptance
                if(state.stub2.isOpen())
                   state.stub2.setLength(.5-dx*isum);
                else 
                   state.stub2.setLength(.25-dx*isum);
             }
             else { // zero or negative input susceptance
                if(state.stub2.isOpen())
                   state.stub2.setLength(dx*isum);
                else 
                   state.stub2.setLength(.25+dx*isum);
             }
                                  
             // Input admittance is the line admittance at the stub position plus the stub's own
             // admittance.
             state.setYin(Complex.Add(EMF.computeYinAt(state.getYL(), state.getZ0(), state.stub2.getPosition(),false),
                                   state.stub2.getYstub())); 
             smithpanel2.setYin(state.getYin(),state.getZ0()); 
             // On the last step the computed value is replaced by 1/Z0, so the point ends on the
             // chart centre.
             if(i==skip5) {state.setYin(new Complex(1./state.getZ0(),0.)); // force an exact match 
                smithpanel2.setYin(state.getYin(),state.getZ0()); 
             }        
             smithpanel2.sc.repaint(); 
             circuitcanvas.repaint();
             sleep(state.sleeptime);
             i++;       
            } catch(Exception e) {} 
        }
        // OverRide is cleared only after the loop ends.
        smithpanel2.sc.OverRide=false;
         
        controlpanel.setEnabled(true);
    }
}
