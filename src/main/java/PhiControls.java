/*
 * Maps a horizontal slider onto a frequency between the state's minimum and maximum and stores the
 * result in state.frequency_scan on every adjustment. The constructor seeds frequency_scan from
 * the current frequency. paint draws a green dot at the left and vertical edge lines.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class PhiControls extends Panel implements AdjustmentListener
{
	StateVars state;
  Scrollbar slider1;
  final int ScrollMin = 0;
  final int ScrollMax = 1001;
  public double phi;

  public PhiControls(StateVars state) {
  	this.state = state;
    setBackground(Color.white);
    setLayout(null);
    slider1 = new Scrollbar(Scrollbar.HORIZONTAL, 
                            500, 1, ScrollMin, ScrollMax);
    slider1.addAdjustmentListener(this);
    add(slider1);
    slider1.setBounds(27, 3, 370, 15);
    Panel pslider1 = new Panel();
	  pslider1.setBackground(Color.black);
		add(pslider1);
	  pslider1.setBounds(26, 2, 372, 17);
	  state.frequency_scan = state.frequency;
		
  }

  @Override
  public void paint(Graphics g) {
		g.setColor(Color.green);
		MaestroG.fillCircle(12, 10, 6, g);
    g.setColor(Color.black);
    MaestroG.drawCircle(12, 10, 6, g);
    g.drawLine(0, 0, 0, getSize().height);
    g.drawLine(getSize().width - 1, 0, getSize().width - 1, getSize().height);
  }

  public void jrupdate() {
    Graphics g;
    g = getGraphics();
      
    if (slider1.getValue() > (ScrollMax)) {
	    slider1.setValue(ScrollMax-1);
    }
    g.dispose();
	}

	public void adjustmentValueChanged(AdjustmentEvent evt) {
		if (slider1.getValue() > (ScrollMax)) {
			state.frequency = state.frequency_maximum;
		}
		else {
			// Value/1000 is a 0..1 fraction scaled linearly; with minimum 1 and maximum 3, value
			// 250 gives 0.25 × 2 + 1 = 1.5.
			state.frequency_scan = slider1.getValue() / 1000.0
														 *(state.frequency_maximum - state.frequency_minimum)
														 + state.frequency_minimum;
		}

		jrupdate();
 	}
  
}
