// Automatic adjustment of the stub length
class StirThread1_2B extends Thread {

	StateVars state;
	SmithPanel2 smithpanel2;
	CircuitCanvas ic;
	ControlPanel cp;

	int i = 0;
	double dx;
	double dtmp;

	StirThread1_2B(StateVars xstate, SmithPanel2 xsp, CircuitCanvas xic,
			ControlPanel xcp) {
		state = xstate;
		smithpanel2 = xsp;
		ic = xic;
		cp = xcp;
		// The sign of the susceptance read at construction fixes the sweep direction for the whole
		// run.
		dtmp = (state.getYin()).Imaginary();
	}

	public void run() {
		cp.setEnabled(false);

    	if (state.IsTraceOn) {
    		smithpanel2.set_swr_line(false);
    	} else {
    		smithpanel2.set_swr_line(true);
    	}	
		
		double skip2 = 120.0;
		double skip3 = 14.0; // Number of loops for stub length changing

		if (dtmp > 0.0) {
			if (state.stub1.isOpen()) {
				dx = (0.5 - state.stub1.getLength()) / skip2;
			} else {
				dx = (0.25 - state.stub1.getLength()) / skip2; // short
			}
		} else {
			if (state.stub1.isOpen()) {
				dx = (state.stub1.getLength()) / skip2;
			} else {
				dx = (state.stub1.getLength() - 0.25) / skip2; // short
			}
		}
				
		int isum = 0; 
		
    	if (state.IsTraceOn) {
    		smithpanel2.sc.OverRide = true;
    	} else {
    		smithpanel2.sc.OverRide = false;
    	}
    		
		// isum grows by 15, 14, ..., 1, for a total of 120, which equals skip2. The length
		// therefore ends at the value read when run began, with steps shrinking toward the end.
		while (i <= skip3) {
			try {
				isum = isum + (int)(skip3-i+1.0);
				if (dtmp > 0.0) {
					if (state.stub1.isOpen()) {
						state.stub1.setLength(0.5 - dx*isum);
					} else {
						state.stub1.setLength(0.25 - dx*isum); // short
					}
				} else {
					if (state.stub1.isOpen()) {
						state.stub1.setLength(dx*isum);
					} else {
						state.stub1.setLength(dx*isum + 0.25); // short
					}
				}

				state.setYin(Complex.Add(EMF.computeYinAt(state.getYL(), state
						.getZ0(), state.stub1.getPosition(), false),
						state.stub1.getYstub()));
				smithpanel2.setYin(state.getYin(), state.getZ0());
				smithpanel2.sc.repaint(); // Smith Chart

				// The final frame snaps Yin to 1/Z0 + j0, the chart centre, instead of the
				// computed value.
				if (i == skip3) {
					state.setYin(new Complex(1.0 / state.getZ0(), 0.0));
					smithpanel2.setYin(state.getYin(), state.getZ0());
				}

				ic.repaint(); // circuit diagram

				sleep(state.sleeptime);
				i++;

			} catch (Exception e) {
			}
		}
		
   		smithpanel2.sc.OverRide = false;
		cp.setEnabled(true);
		smithpanel2.set_swr_line(true);
	}
}
