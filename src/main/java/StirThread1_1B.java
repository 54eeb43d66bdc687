// Moves the first stub from the load to its position along the line

class StirThread1_1B extends Thread {

	StateVars state;
	SmithPanel2 smithpanel2;
	CircuitCanvas ic;
	ControlPanel cp;

	int i = 0;
	double dx;

	StirThread1_1B(StateVars xstate, SmithPanel2 xsp, CircuitCanvas xic,
			ControlPanel xcp) {
		state = xstate;
		smithpanel2 = xsp;
		ic = xic;
		cp = xcp;
	}

	public void run() {
		cp.setEnabled(false);

		// Modulate the pulse rate so that we only get a minimum number of pulses per loop
		int skip = (int) (state.stub1.getPosition() * 144);
		if (skip < 1) {
			skip = 1;
		}
		dx = state.stub1.getPosition() / skip;

    	if (state.IsTraceOn) {
    		smithpanel2.sc.OverRide = true;
    	} else {
    		smithpanel2.sc.OverRide = false;
    	}
    	
    	smithpanel2.set_swr_line(true);

		// Runs skip+1 frames, i = 0 to skip, ending at the original position. An exception before
		// i++ repeats the same frame.
		while (i <= skip) {
			try {
				state.setYin(EMF.computeYinAt(state.getYL(), state.getZ0(), i
						* dx, false));
				smithpanel2.setYin(state.getYin(), state.getZ0());
				smithpanel2.setxpos(i * dx);
				state.setxpos(i * dx);
				smithpanel2.sc.repaint(); // Smith Chart
				state.stub1.setPosition(i * dx);
				ic.repaint(); // circuit diagram
				sleep(state.sleeptime);
				i++;
		    	if (state.IsTraceOn) {
		    		if (i == 1) {
		    			smithpanel2.set_swr_line(false);
		    		}
		    	} else {
		    		smithpanel2.set_swr_line(true);
		    	}
				if (i == skip)smithpanel2.set_swr_line(true);
			} catch (Exception e) {
			}
		}

   		smithpanel2.sc.OverRide=false;
		cp.setEnabled(true);
 	}
  }
