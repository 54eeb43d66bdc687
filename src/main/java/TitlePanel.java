/*
 * Paints a title bar: a grey panel with a raised outer bevel and a sunken inner frame filled with
 * light grey, then a black main title at the left and a dark red second title with a light grey
 * shadow placed to its right. The font and both strings come from the constructor and are read
 * again on every paint.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.RenderingHints;

public class TitlePanel extends Panel {                     
         
    private	final static Color bgcolor = new Color(236,236,236);         
       
         String titulo;   
         String titulo2;
       
         Font titleFont;
 
       
         /**
          * Default font and placeholder strings, so paint has text to draw when no titles are
          * given.
          */
         public TitlePanel() {
         titleFont= new Font("SansSerif", Font.BOLD, 14);
         titulo="Unknown Title";
         titulo2="Unknown Title";  
         }
     
     // receives the font and the two title strings
         public TitlePanel(Font titleFont,String titulo,String titulo2) {
         this.titulo=titulo;
         this.titulo2=titulo2;
         this.titleFont=titleFont;   
         }
                   
        
         /**
          * Everything is placed by fixed pixel offsets from the panel size; the text baselines are
          * fixed at 19 and 32 and do not scale with the panel height.
          */
         public void paint(Graphics g) {                                      
         FontMetrics fmetrics;
         Graphics2D g2d;
                          
         fmetrics = g.getFontMetrics();                              
         
         // Draw 3-D border        
         g.setColor(Color.gray);
         // Grey fill under the outer bevel; black bottom and right edges over white top and left
         // edges make the edge look raised.
         g.fillRect(0,0,getSize().width-1, getSize().height-1);
      
         g.setColor(Color.black);  
         g.drawLine(0, getSize().height-1, getSize().width-1, getSize().height-1);
         g.drawLine(getSize().width-1, 0,  getSize().width-1, getSize().height-1);
         g.setColor(Color.white);  
         g.drawLine(0,0,getSize().width-1,0);
         g.drawLine(0,0,0,getSize().height-1);
 
         // The inner frame sits 5 pixels in with the shading reversed, black top-left and white
         // bottom-right, so it looks sunken.
         g.setColor(Color.black);  
         g.drawLine(5,5,getSize().width-6,5);
         g.drawLine(5,5,5,getSize().height-6);
         g.setColor(Color.white);  
         g.drawLine(5,getSize().height-5,getSize().width-5,getSize().height-5);
         g.drawLine(getSize().width-5,5,getSize().width-5,getSize().height-5);
  
         g.setColor(bgcolor);  
         g.fillRect(6,6, getSize().width-11, getSize().height-11);
         
         g2d = (Graphics2D) g;
         g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                              RenderingHints.VALUE_ANTIALIAS_ON);
         // write text into the title bar at the top
         g.setFont(titleFont);
         // Metrics must be read again after setFont so that the widths below measure titleFont
         // rather than the earlier font.
         fmetrics = g.getFontMetrics();                              

         g.setColor(Color.black);
         g.drawString(titulo,14, 19);
      
         int nextCol      =  fmetrics.stringWidth(titulo);
         int availWidth     = getSize().width - nextCol;
         // Centres titulo2 in the width left after titulo, then shifts it 15 pixels left; e.g.
         // width 600, titulo 100 wide and titulo2 200 wide give availWidth 500, border
         // (500-200)/2-15 = 135, so titulo2 starts at x = 235.
         int border =  (availWidth - fmetrics.stringWidth(titulo2))/2-15;

         nextCol =nextCol + border;
         // second title with a light shadow
         g.setColor(Color.lightGray);
         // The shadow copy is drawn first, one pixel right of and below the dark red copy drawn
         // over it.
         g.drawString(titulo2, nextCol, 32);

         g.setColor(Color.red.darker());
         g.drawString(titulo2, nextCol-1, 31);
         // Antialiasing is switched back off on the Graphics once the text is drawn.
         g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                              RenderingHints.VALUE_ANTIALIAS_OFF);
		 
       }
        
    }// end class TitlePanel
