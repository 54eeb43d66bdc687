/*
 * Builds the Smith chart option boxes: an impedance/admittance radio pair and two independent
 * checkboxes for the SWR circle and cursor line. No listeners are registered here, so other code
 * must read or listen to these boxes.
 */
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;

class SmithControls extends Panel
{
  Checkbox imp;
  Checkbox adm;
  CheckboxGroup cgrid;
  Checkbox swr;
  Checkbox swrline;
  private static final Color bgcolor = new Color(236, 236, 236);

  SmithControls() {
    
    setLayout(null);
    setBackground(bgcolor);
    cgrid = new CheckboxGroup();
    imp = new Checkbox("Impedance Chart", cgrid, true);
    adm = new Checkbox("Admittance Chart", cgrid, false);
    // A null group makes these ordinary on/off checkboxes, independent of the chart radio pair.
    swr = new Checkbox("SWR Circle", null, false);
    swrline = new Checkbox("Cursor Line", null, false);

    add(imp);
    add(adm);
    imp.setBounds(20, 2, 180, 24);
    adm.setBounds(210, 2, 170, 24);
    imp.setBackground(bgcolor);
    adm.setBackground(bgcolor);
    swr.setBackground(bgcolor);
    swrline.setBackground(bgcolor);

  }

  @Override
  public void paint(Graphics g) {
  }

}
