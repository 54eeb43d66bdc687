/*
 * Static helpers for AWT and Java2D drawing: small fixed-size arrows, circles, a thick arc,
 * GridBag component placement, and many routines that build a formula label from text segments.
 * Each text routine takes a baseline point (x, y) and a base size fsize. It draws its segments
 * left to right, moving x by each segment's measured width plus one pixel. For a subscript or
 * superscript it moves y down or up by a third of a font height, then moves it back. The routines
 * share static state: the four Font fields, which must be assigned elsewhere before any text
 * routine runs, and useBiggerFont, which adds 2 to fsize on every call. Fonts, strokes and
 * rendering hints are set on the caller's Graphics and left there, so later drawing on the same
 * Graphics inherits the last font set and, after drawArcThick, its paint.
 */
import java.awt.AWTException;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.LayoutManager;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.geom.Arc2D;

/**
 * Holds only static members; the empty package-private constructor is never needed to call them.
 */
public class MaestroG {
	/**
	 * Global switch read by every text routine: when true each call adds 2 to its own copy of
	 * fsize. The caller's value is unchanged because Java passes ints by value. The smaller script
	 * sizes derive from the raised size, so proportions stay the same.
	 */
	public static boolean useBiggerFont = false;
	/**
	 * Serif base font; the routines only call deriveFont on it, so it must be non-null before any
	 * routine that uses it, or deriveFont throws NullPointerException.
	 */
	public static Font serifFont;
	/**
	 * Sans-serif base font used by almost every text routine; it has the same non-null requirement
	 * as the other font fields.
	 */
	public static Font sanSerifFont;
	/**
	 * Used only by subscripterOhms for the omega glyph and by subscripterSymbol for its lowered
	 * segment.
	 */
	public static Font symbolFont;
	/**
	 * Used only for the first segment of subscripterSerIT.
	 */
	public static Font italicFont;
	MaestroG(){
	}

	/**
	 * Draws an 8-pixel arrow whose shaft starts at (x, y). Values 1 to 4 point up, down, right and
	 * left, and build the head from short 1-pixel bars. Values 5 to 8 point the same ways with an
	 * antialiased filled triangle. Value 9 draws only a small triangle pointing toward the upper
	 * right. Any other value draws nothing.
	 */
	public static final void drawArrow (int x, int y,int tipo, Graphics g){
		// The cast assumes the Graphics passed in is a Graphics2D, which Swing and AWT paint calls
		// supply; it is only used for the rendering hints in cases 5 to 9.
		Graphics2D g2d = (Graphics2D)g;
		switch (tipo){
			case 1:
				// The shaft runs from the base at y up to the tip at y-8; the bars below sit
				// between y-2 and y-6, so the head widens toward the base.
				g.drawLine(x, y, x, y-8);
				// Head bars get narrower toward the tip: half-widths 3, 2, 2, 1, 1 at offsets 2 to
				// 6, which gives a stepped triangle without antialiasing.
				g.drawLine(x-3, y-2,x+3, y-2 );
				g.drawLine(x-2, y-3,x+2, y-3 );
				g.drawLine(x-2, y-4,x+2, y-4 );
				g.drawLine(x-1, y-5,x+1, y-5 );
				g.drawLine(x-1, y-6,x+1, y-6 );
				break;
			// Mirror of case 1 in the vertical direction: the same bars, drawn below y.
			case 2:
				g.drawLine(x, y, x, y+8);
				g.drawLine(x-1, y+6,x+1, y+6 );
				g.drawLine(x-1, y+5,x+1, y+5 );
				g.drawLine(x-2, y+4,x+2, y+4 );
				g.drawLine(x-2, y+3,x+2, y+3 );
				g.drawLine(x-3, y+2,x+3, y+2 );
				break;
			// Same bar pattern as case 1 turned onto the horizontal axis: vertical bars to the
			// right of x.
			case 3:
				g.drawLine(x, y, x+8, y);
				g.drawLine(x+6, y-1,x+6, y+1 );
				g.drawLine(x+5, y-1,x+5, y+1 );
				g.drawLine(x+4, y-2,x+4, y+2 );
				g.drawLine(x+3, y-2,x+3, y+2 );
				g.drawLine(x+2, y-3,x+2, y+3 );
				break;
			// Mirror of case 3: the bars lie to the left of x.
			case 4:
				g.drawLine(x, y, x-8, y);
				g.drawLine(x-2, y-3,x-2, y+3 );
				g.drawLine(x-3, y-2,x-3, y+2 );
				g.drawLine(x-4, y-2,x-4, y+2 );
				g.drawLine(x-5, y-1,x-5, y+1 );
				g.drawLine(x-6, y-1,x-6, y+1 );
				break;
			// Polygon variant of case 1: the head is a triangle with base corners at (x-2, y-2)
			// and (x+2, y-2) and its apex at the shaft tip (x, y-8).
			case 5:
				// Antialiasing is switched on only for this shape and forced off afterward,
				// whatever the hint was before the call.
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				g.drawLine(x, y, x, y-8);
				// drawPolygon followed by fillPolygon both outlines and fills the triangle, so the
				// antialiased edge matches the shaft line.
				Polygon headUp = new Polygon();
				headUp.addPoint(x-2, y-2);
				headUp.addPoint(x+2, y-2);
				headUp.addPoint(x, y-8);
				g.drawPolygon(headUp);
				g.fillPolygon(headUp);
				// Resetting to OFF, and not restoring the earlier value, leaves the Graphics
				// non-antialiased for later drawing.
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
				break;
			case 6:
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				g.drawLine(x, y, x, y+8);
				Polygon headDown = new Polygon();
				headDown.addPoint(x-2, y+2);
				headDown.addPoint(x+2, y+2);
				headDown.addPoint(x, y+8);
				g.drawPolygon(headDown);
				g.fillPolygon(headDown);
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
				break;
			case 7:
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				g.drawLine(x, y, x+8, y);
				Polygon headRight = new Polygon();
				headRight.addPoint(x+2, y-2);
				headRight.addPoint(x+2, y+2);
				headRight.addPoint(x+8, y);
				g.drawPolygon(headRight);
				g.fillPolygon(headRight);
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
				break;
			case 8:
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				g.drawLine(x, y, x-8, y);
				Polygon headLeft = new Polygon();
				headLeft.addPoint(x-2, y-2);
				headLeft.addPoint(x-2, y+2);
				headLeft.addPoint(x-8, y);
				g.drawPolygon(headLeft);
				g.fillPolygon(headLeft);
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
				break;
			// No shaft here: the triangle points toward (x+5, y-5), about 45 degrees up and to the
			// right, and its other corners lie near (x, y).
			case 9:
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				Polygon headDiagonal = new Polygon();
				headDiagonal.addPoint(x+5, y-5);
				headDiagonal.addPoint(x-1, y-2);
				headDiagonal.addPoint(x+2, y+1);
				g.drawPolygon(headDiagonal);
				g.fillPolygon(headDiagonal);
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
				break;
		}
	}

	/**
	 * Draws the same heads as drawArrow cases 1 to 4, but the shaft starts 4 pixels from (x, y)
	 * and not at it. The heads keep their positions, so the base point is left clear, for example
	 * where the arrow meets another line. Any other value draws nothing.
	 */
	public static final void drawArrowtip (int x, int y,int tipo, Graphics g){
		switch (tipo){
			case 1:
				// The shaft here is only from y-4 to y-8 and overlaps the head bars; nothing is
				// drawn between y and y-4 apart from the widest bars at y-2 and y-3.
				g.drawLine(x, y-4, x, y-8);
				g.drawLine(x-3, y-2,x+3, y-2 );
				g.drawLine(x-2, y-3,x+2, y-3 );
				g.drawLine(x-2, y-4,x+2, y-4 );
				g.drawLine(x-1, y-5,x+1, y-5 );
				g.drawLine(x-1, y-6,x+1, y-6 );
				break;
			case 2:
				g.drawLine(x, y+4, x, y+8);
				g.drawLine(x-1, y+6,x+1, y+6 );
				g.drawLine(x-1, y+5,x+1, y+5 );
				g.drawLine(x-2, y+4,x+2, y+4 );
				g.drawLine(x-2, y+3,x+2, y+3 );
				g.drawLine(x-3, y+2,x+3, y+2 );
				break;
			case 3:
				g.drawLine(x+4, y, x+8, y);
				g.drawLine(x+6, y-1,x+6, y+1 );
				g.drawLine(x+5, y-1,x+5, y+1 );
				g.drawLine(x+4, y-2,x+4, y+2 );
				g.drawLine(x+3, y-2,x+3, y+2 );
				g.drawLine(x+2, y-3,x+2, y+3 );
				break;
			case 4:
				g.drawLine(x-4, y, x-8, y);
				g.drawLine(x-2, y-3,x-2, y+3 );
				g.drawLine(x-3, y-2,x-3, y+2 );
				g.drawLine(x-4, y-2,x-4, y+2 );
				g.drawLine(x-5, y-1,x-5, y+1 );
				g.drawLine(x-6, y-1,x-6, y+1 );
				break;
		}
	}

	/**
	 * Adds a component to a container that already uses GridBagLayout, using the given grid cell,
	 * span, fill and anchor. Other GridBagConstraints fields, such as weights and insets, keep
	 * their default values.
	 */
	public static void addComponent(Container container, Component component,
					  int gridx, int gridy, int gridwidth, int gridheight,
					  int fill, int anchor) throws AWTException {
		// A container with a null layout also fails the instanceof check, so it throws as well,
		// with "null" in the message.
		LayoutManager lm = container.getLayout();
		if (!(lm instanceof GridBagLayout)) {
			throw new AWTException("Invalid layout" + lm);
		}
		// A new constraints object per call, so values never carry over from one component to the
		// next.
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = gridx;
		gbc.gridy = gridy;
		gbc.gridwidth = gridwidth;
		gbc.gridheight = gridheight;
		gbc.fill = fill;  // fill keywords: NONE, HORIZONTAL, VERTICAL, BOTH
		gbc.anchor = anchor;  // anchor keywords: NORTH, SOUTH, EAST, WEST, NORTHEAST, NORTHWEST, SOUTHWEST, SOUTHEAST, CENTER
		((GridBagLayout)lm).setConstraints(component, gbc);
		// Constraints are registered before add, so the layout already knows this component's cell
		// when it is added.
		container.add(component);
	}

	/**
	 * Draws text1 at size fsize, text2 as a subscript two points smaller, then text3 back at full
	 * size on the original baseline. With fsize 12 and useBiggerFont on, the sizes are 14 and 12.
	 * If the 12-point font is 16 pixels high, text2 is drawn 16/3 = 5 pixels lower.
	 */
	public static void subscripter(String text1, String text2, String text3,Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		// deriveFont(float) changes only the size; the int is cast so the call does not resolve to
		// deriveFont(int style).
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		// Each segment starts one pixel past the previous segment's measured width, so segments
		// neither touch nor overlap.
		x=x+fm.stringWidth(text1)+1;
		// The script size is fsize minus 2; a very small fsize gives a tiny or non-positive size,
		// which nothing here prevents.
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		// Integer division by 3 rounds down the offset. A larger y in screen coordinates is lower,
		// so adding the offset moves the subscript down.
		y = y+fm.getHeight()/3;
		g.drawString(text2, x, y);
		// Subtracting the same offset from the same metrics returns y exactly to the first
		// baseline before text3 is drawn.
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text2)+1;
		// Text3 goes back to full size; the font stays set on g when the method returns.
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		g.drawString(text3, x, y);
	}
	/**
	 * Same layout as subscripter, but text1 uses the italic font. Text3 stays at the smaller
	 * sans-serif size on the main baseline.
	 */
	public static void subscripterSerIT(String text1, String text2, String text3,Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(italicFont.deriveFont((float)fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text2, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text2)+1;
		// Text3 keeps the subscript size while moving back to the first baseline.
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		g.drawString(text3, x, y);
	}
	/**
	 * Draws the same as subSerIT's sans-serif form: text1 full size, text2 lowered and smaller,
	 * and text3 small but back on the first baseline.
	 */
	public static void subscripter2types(String text1, String text2, String text3,Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text2, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text2)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		g.drawString(text3, x, y);
	}
	/**
	 * All three segments are bold.
	 */
	public static void subscripterB(String text1, String text2, String text3, Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		// deriveFont(int, float) sets both the style and the size, so every segment here is
		// derived again with Font.BOLD.
		g.setFont(sanSerifFont.deriveFont(Font.BOLD, fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		g.setFont(sanSerifFont.deriveFont(Font.BOLD, fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text2, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text2)+1;
		g.setFont(sanSerifFont.deriveFont(Font.BOLD, fsize));
		g.drawString(text3, x, y);
	}
	/**
	 * Draws a subscripted name, then text3 followed by " [ ", the Greek capital omega from
	 * symbolFont one point larger than fsize, and " ]", all on the first baseline.
	 */
	public static void subscripterOhms(String text1, String text2, String text3,Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text2, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text2)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		// The " [ " suffix is measured together with text3, so x lands just after the bracket and
		// its space.
		g.drawString(text3+" [ ", x, y);
		x=x+fm.stringWidth(text3+" [ ")+1;
		// The omega uses symbolFont at fsize+1; symbolFont must be set, and must have a glyph for
		// the character, or a fallback box is drawn.
		g.setFont(symbolFont.deriveFont(fsize+1f));
		fm = g.getFontMetrics();
		g.drawString("\u03A9", x, y);
		int space =fm.stringWidth("\u03A9");
		// Two pixels of gap after the omega, one more than between the other segments, before the
		// closing bracket.
		x=x+space+2;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(" ]", x, y);
	}
	/**
	 * Serif version of subscripter; only the subscript text2 is bold, and text1 and text3 are
	 * plain serif at full size.
	 */
	public static void subscripter2(String text1, String text2, String text3,Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(serifFont.deriveFont((float)fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		// The bold subscript's height drives both the drop and the return, so the baseline is
		// restored exactly.
		g.setFont(serifFont.deriveFont(Font.BOLD, fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text2, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text2)+1;
		g.setFont(serifFont.deriveFont((float)fsize));
		g.drawString(text3, x, y);
	}
	/**
	 * Draws exactly what subscripter draws: sans-serif full size, lowered smaller text2, then
	 * full-size text3.
	 */
	public static void subscripter3(String text1, String text2, String text3,Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text2, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text2)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		g.drawString(text3, x, y);
	}

	/**
	 * Mirror of subscripter: text2 is raised instead of lowered. With a 16-pixel-high script font
	 * it sits 5 pixels above the baseline.
	 */
	public static void superscripter(String text1, String text2, String text3,Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		// Subtracting moves text2 up, because y grows downward on screen.
		y = y-fm.getHeight()/3;
		g.drawString(text2, x, y);
		y= y+fm.getHeight()/3;
		x=x+fm.stringWidth(text2)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		g.drawString(text3, x, y);
	}
	/**
	 * Bold version of superscripter: all three segments are derived with Font.BOLD.
	 */
	public static void superscripterB(String text1, String text2, String text3,Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(sanSerifFont.deriveFont(Font.BOLD, fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		g.setFont(sanSerifFont.deriveFont(Font.BOLD, fsize-2f));
		fm = g.getFontMetrics();
		y = y-fm.getHeight()/3;
		g.drawString(text2, x, y);
		y= y+fm.getHeight()/3;
		x=x+fm.stringWidth(text2)+1;
		g.setFont(sanSerifFont.deriveFont(Font.BOLD, fsize));
		g.drawString(text3, x, y);
	}
	/**
	 * Five segments: text2 is a subscript after text1, text4 is a superscript after text3, and
	 * text5 is on the main baseline. Each script offset is undone before the next full-size
	 * segment.
	 */
	public static void subsup(String text1, String text2, String text3,String text4, String text5, Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text2, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text2)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text3, x, y);
		x=x+fm.stringWidth(text3)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		// Raising for text4 uses the same script metrics that lower it back, so text5 lands on the
		// original baseline.
		y = y-fm.getHeight()/3;
		g.drawString(text4, x, y);
		y= y+fm.getHeight()/3;
		x=x+fm.stringWidth(text4)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text5, x, y);

	}
	/**
	 * Seven segments alternating full and script size: text2 lowered, text4 raised, text6 lowered,
	 * and text1, text3, text5 and text7 on the first baseline.
	 */
	public static void subsupsub(String text1, String text2, String text3,String text4, String text5, String text6, String text7, Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text2, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text2)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text3, x, y);
		x=x+fm.stringWidth(text3)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y-fm.getHeight()/3;
		g.drawString(text4, x, y);
		y= y+fm.getHeight()/3;
		x=x+fm.stringWidth(text4)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text5, x, y);
		x=x+fm.stringWidth(text5)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text6, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text6)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text7, x, y);
	}
	/**
	 * Seven segments like subsupsub, but all three script segments (text2, text4 and text6) are
	 * lowered.
	 */
	public static void subsubsub(String text1, String text2, String text3,String text4, String text5, String text6, String text7, Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text2, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text2)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text3, x, y);
		x=x+fm.stringWidth(text3)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text4, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text4)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text5, x, y);
		x=x+fm.stringWidth(text5)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text6, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text6)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text7, x, y);
	}
	/**
	 * Seven segments with text2 and text4 lowered and text6 raised; the rest sit on the first
	 * baseline.
	 */
	public static void subsubsup(String text1, String text2, String text3,String text4, String text5, String text6, String text7, Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text2, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text2)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text3, x, y);
		x=x+fm.stringWidth(text3)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text4, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text4)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text5, x, y);
		x=x+fm.stringWidth(text5)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		// This is the only raised segment here; its offset comes from the fsize-2 font, the same
		// as the lowered ones.
		y = y-fm.getHeight()/3;
		g.drawString(text6, x, y);
		y= y+fm.getHeight()/3;
		x=x+fm.stringWidth(text6)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text7, x, y);
	}
	/**
	 * Five segments in which text2 and text4 are both raised, since y is reduced before each,
	 * despite the "sub" in the name; text1, text3 and text5 are on the baseline.
	 */
	public static void subsubscripter(String text1, String text2, String text3,String text4, String text5, Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		// Moving y up here makes text2 a superscript; the matching add on the next step brings it
		// back.
		y = y-fm.getHeight()/3;
		g.drawString(text2, x, y);
		y= y+fm.getHeight()/3;
		x=x+fm.stringWidth(text2)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text3, x, y);
		x=x+fm.stringWidth(text3)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y-fm.getHeight()/3;
		g.drawString(text4, x, y);
		y= y+fm.getHeight()/3;
		x=x+fm.stringWidth(text4)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text5, x, y);
	}

	/**
	 * Text1 in serif at full size, then a sans-serif subscript and a sans-serif text3 on the main
	 * baseline.
	 */
	public static void subscripterSS3(String text1, String text2, String text3,Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(serifFont.deriveFont((float)fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text2, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text2)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text3, x, y);
	}

	/**
	 * The subscript text2 uses symbolFont at the full fsize, not smaller, and its own height sets
	 * the drop. Text3 is then serif at fsize+1.
	 */
	public static void subscripterSymbol(String text1, String text2, String text3,Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(serifFont.deriveFont((float)fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		// Only the face changes for the subscript; its size stays fsize, so the lowered segment is
		// as large as text1.
		g.setFont(symbolFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text2, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text2)+1;
		// Text3 is one point larger than text1.
		g.setFont(serifFont.deriveFont(fsize+1f));
		g.drawString(text3, x, y);
	}

	/**
	 * Sans-serif name with a subscript, then text3, then text4 in serif one point larger, all on
	 * the baseline; the font is reset to sans-serif fsize at the end.
	 */
	public static void subscripterSanSym2(String text1, String text2, String text3, String text4, Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text2, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text2)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text3, x, y);
		x=x+fm.stringWidth(text3)+1;
		// The serif segment at fsize+1 follows text3 without any vertical shift.
		g.setFont(serifFont.deriveFont(fsize+1f));
		fm = g.getFontMetrics();
		g.drawString(text4, x, y);
		// Sets sans-serif at fsize on g after drawing, so the next caller text uses the plain base
		// font.
		g.setFont(sanSerifFont.deriveFont((float)fsize));
	}
	/**
	 * Text2 (serif, small) and text3 (sans-serif, small) share one lowered baseline. Text3b is
	 * then full-size sans-serif back on the first baseline, and text4 is serif at fsize+2.
	 */
	public static void subscripterSanSym3(String text1, String text2, String text3, String text3b, String text4, Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		// The drop is a third of the small serif font's height, measured here before text2 is
		// drawn.
		g.setFont(serifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text2, x, y);
		x=x+fm.stringWidth(text2)+1;
		// The font switches to sans-serif at the same small size without moving y, so text3
		// continues the same lowered run.
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		g.drawString(text3, x, y);
		// The way back uses fm as it is now, the small sans-serif metrics, not the serif ones used
		// for the drop; the two heights may differ by a pixel depending on the fonts.
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text3)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text3b, x, y);
		x=x+fm.stringWidth(text3b)+1;
		g.setFont(serifFont.deriveFont(fsize+2f));
		fm = g.getFontMetrics();
		g.drawString(text4, x, y);
		g.setFont(sanSerifFont.deriveFont((float)fsize));
	}
	/**
	 * Like subscripterSanSym3, but text3 is full-size sans-serif drawn on the lowered baseline,
	 * and text4 is serif at fsize+1.
	 */
	public static void subscripterSanSym4(String text1, String text2, String text3, String text3b, String text4, Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		g.setFont(serifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text2, x, y);
		x=x+fm.stringWidth(text2)+1;
		// Text3 takes the full size while still on the lowered baseline started by text2.
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text3, x, y);
		// The rise uses metrics of the same small serif font that set the drop, so y returns
		// exactly to the first baseline even though the current font is larger.
		y= y-g.getFontMetrics(serifFont.deriveFont(fsize-2f)).getHeight()/3;
		x=x+fm.stringWidth(text3)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text3b, x, y);
		x=x+fm.stringWidth(text3b)+1;
		g.setFont(serifFont.deriveFont(fsize+1f));
		fm = g.getFontMetrics();
		g.drawString(text4, x, y);
		g.setFont(sanSerifFont.deriveFont((float)fsize));
	}


	/**
	 * Text1 in serif at fsize+1, then a small sans-serif subscript and full-size sans-serif text3
	 * on the first baseline.
	 */
	public static void subscripterSymFirst(String text1, String text2, String text3,Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		// The leading serif segment is one point larger than the sans-serif text after it.
		g.setFont(serifFont.deriveFont(fsize+1f));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text2, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text2)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text3, x, y);
	}

	/**
	 * Text1 serif at fsize+1. Text2 at fsize-1 and text3 at fsize-2 share one lowered baseline,
	 * and text4 is full-size on the first baseline.
	 */
	public static void subscripterSymFirst3(String text1, String text2, String text3, String text4, Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(serifFont.deriveFont(fsize+1f));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		// This drop is a third of the fsize-1 font's height; text3 below reuses this lowered y.
		g.setFont(sanSerifFont.deriveFont(fsize-1f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text2, x, y);
		x=x+fm.stringWidth(text2)+1;
		// Text3 is one point smaller again but is drawn at the same lowered y, with no further
		// shift.
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		g.drawString(text3, x, y);
		// The rise is measured from the fsize-1 font that set the drop, not from the current
		// fsize-2 font, so the shift is undone exactly.
		y= y-g.getFontMetrics(sanSerifFont.deriveFont(fsize-1f)).getHeight()/3;
		x=x+fm.stringWidth(text3)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text4, x, y);

	}


	/**
	 * Six segments on one line: sans-serif text1, serif text2 at fsize+1 and sans-serif text3 on
	 * the baseline, then small text4 lowered. Text5 returns to the baseline, and text6 is serif at
	 * fsize+2.
	 */
	public static void subscripterSymSubSym(String text1, String text2, String text3, String text4, String text5, String text6, Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		// Text2 sits on the baseline with no shift; only its face and size differ.
		g.setFont(serifFont.deriveFont(fsize+1f));
		fm = g.getFontMetrics();
		g.drawString(text2, x, y);
		x=x+fm.stringWidth(text2)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text3, x, y);
		// Here the drop is a third of the full-size sans-serif height, larger than the script-font
		// drop used in most other routines.
		y= y+fm.getHeight()/3;
		x=x+fm.stringWidth(text3)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		g.drawString(text4, x, y);
		// The rise is computed from the same full-size sans-serif metrics as the drop, so the
		// baseline is restored exactly.
		y= y-g.getFontMetrics(sanSerifFont.deriveFont((float)fsize)).getHeight()/3;
		x=x+fm.stringWidth(text4)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text5, x, y);
		x=x+fm.stringWidth(text5)+1;
		// The last segment is two points above fsize in serif, and that font stays set on g after
		// return.
		g.setFont(serifFont.deriveFont(fsize+2f));
		fm = g.getFontMetrics();
		g.drawString(text6, x, y);
	}

	/**
	 * Subscripted name, then text3, a serif text4 at fsize+1, and a sans-serif text5, all after
	 * the subscript on the first baseline.
	 */
	public static void subscripterSymMiddle2(String text1, String text2, String text3, String text4, String text5, Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text2, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text2)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text3, x, y);
		x=x+fm.stringWidth(text3)+1;
		// The serif segment is in the middle of the line; text5 continues at full sans-serif size
		// after it.
		g.setFont(serifFont.deriveFont(fsize+1f));
		fm = g.getFontMetrics();
		g.drawString(text4, x, y);
		x=x+fm.stringWidth(text4)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text5, x, y);
	}

	/**
	 * Seven segments: text2 is a subscript, text4 is a serif segment at fsize+1, and text6 is a
	 * superscript after text5. Text7 ends on the first baseline.
	 */
	public static void subSymsup(String text1, String text2, String text3,String text4, String text5, String text6, String text7, Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text2, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text2)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text3, x, y);
		x=x+fm.stringWidth(text3)+1;
		// Serif text4 at fsize+1 sits on the baseline between the subscript and the superscript.
		g.setFont(serifFont.deriveFont(fsize+1f));
		fm = g.getFontMetrics();
		g.drawString(text4, x, y);
		x=x+fm.stringWidth(text4)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text5, x, y);
		// The superscript's rise uses fm from the full-size text5 font, a third of the full
		// sans-serif height.
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text5)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		g.drawString(text6, x, y);
		// The return uses the same full-size sans-serif metrics as the rise, so text7 lands on the
		// first baseline.
		y= y+g.getFontMetrics(sanSerifFont.deriveFont((float)fsize)).getHeight()/3;
		x=x+fm.stringWidth(text6)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text7, x, y);
	}


	/**
	 * Draws the same as subscripterSymFirst: serif text1 at fsize+1, a small sans-serif subscript,
	 * then full-size sans-serif text3.
	 */
	public static void subscripterSymFirst2(String text1, String text2, String text3,Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(serifFont.deriveFont(fsize+1f));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text2, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text2)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text3, x, y);
	}

	/**
	 * Subscripted sans-serif name followed by text3 in serif at fsize+1; the font is then reset to
	 * sans-serif fsize.
	 */
	public static void subscripterSS2(String text1, String text2, String text3, Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text2, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text2)+1;
		g.setFont(serifFont.deriveFont(fsize+1f));
		fm = g.getFontMetrics();
		g.drawString(text3, x, y);
		// Resets g to the plain base font so text drawn later is not in the enlarged serif.
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
	}

	/**
	 * Subscripted name, full-size text3, then text4 in serif at fsize+1, and a reset to sans-serif
	 * at fsize.
	 */
	public static void subscripterSSS(String text1, String text2, String text3, String text4, Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text2, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text2)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text3, x, y);
		x=x+fm.stringWidth(text3)+1;
		g.setFont(serifFont.deriveFont(fsize+1f));
		fm = g.getFontMetrics();
		g.drawString(text4, x, y);
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
	}

	/**
	 * Five segments: a subscripted name, text3, a serif text4 at fsize+1, then sans-serif text5 at
	 * full size.
	 */
	public static void subscripterSSSS(String text1, String text2, String text3, String text4, String text5, Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text2, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text2)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text3, x, y);
		x=x+fm.stringWidth(text3)+1;
		g.setFont(serifFont.deriveFont(fsize+1f));
		fm = g.getFontMetrics();
		g.drawString(text4, x, y);
		x=x+fm.stringWidth(text4)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text5, x, y);
	}
	/**
	 * Draws the same five-segment layout as subscripterSSSS.
	 */
	public static void subscripterSSSnew(String text1, String text2, String text3, String text4, String text5, Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text2, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text2)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text3, x, y);
		x=x+fm.stringWidth(text3)+1;
		g.setFont(serifFont.deriveFont(fsize+1f));
		fm = g.getFontMetrics();
		g.drawString(text4, x, y);
		x=x+fm.stringWidth(text4)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text5, x, y);
	}
	/**
	 * Eight segments: three lowered subscripts (text2, text4 and text6) between full-size text1,
	 * text3, text5 and text7, then a serif text8 at fsize+1. The font is reset afterward.
	 */
	public static void subsubsubSymbol(String text1, String text2, String text3,String text4, String text5, String text6, String text7, String text8, Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text2, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text2)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text3, x, y);
		x=x+fm.stringWidth(text3)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text4, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text4)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text5, x, y);
		x=x+fm.stringWidth(text5)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text6, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text6)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text7, x, y);
		x=x+fm.stringWidth(text7)+1;
		// The closing serif segment follows text7 on the first baseline, one point larger.
		g.setFont(serifFont.deriveFont(fsize+1f));
		fm = g.getFontMetrics();
		g.drawString(text8, x, y);
		g.setFont(sanSerifFont.deriveFont((float)fsize));
	}
	/**
	 * Same as subsubsubSymbol except text8 stays in sans-serif at fsize instead of serif.
	 */
	public static void subsubsubSymbol2(String text1, String text2, String text3,String text4, String text5, String text6, String text7, String text8, Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text2, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text2)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text3, x, y);
		x=x+fm.stringWidth(text3)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text4, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text4)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text5, x, y);
		x=x+fm.stringWidth(text5)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text6, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text6)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text7, x, y);
		x=x+fm.stringWidth(text7)+1;
		// Text8 keeps the same font as text7, so it differs from text7 only in its position.
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text8, x, y);
		g.setFont(sanSerifFont.deriveFont((float)fsize));
	}
	/**
	 * Eight segments with text2 lowered, text4 raised and text6 lowered, followed by a serif text8
	 * at fsize+1 and a reset to sans-serif.
	 */
	public static void subsupsubSymbol(String text1, String text2, String text3,String text4, String text5, String text6, String text7, String text8, Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text2, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text2)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text3, x, y);
		x=x+fm.stringWidth(text3)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y-fm.getHeight()/3;
		g.drawString(text4, x, y);
		y= y+fm.getHeight()/3;
		x=x+fm.stringWidth(text4)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text5, x, y);
		x=x+fm.stringWidth(text5)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text6, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text6)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text7, x, y);
		x=x+fm.stringWidth(text7)+1;
		g.setFont(serifFont.deriveFont(fsize+1f));
		fm = g.getFontMetrics();
		g.drawString(text8, x, y);
		g.setFont(sanSerifFont.deriveFont((float)fsize));
	}
	/**
	 * Eight segments with text2 and text4 lowered and text6 raised, then a serif text8 at fsize+1
	 * on the baseline.
	 */
	public static void subsubsupSymbol(String text1, String text2, String text3,String text4, String text5, String text6, String text7, String text8, Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text2, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text2)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text3, x, y);
		x=x+fm.stringWidth(text3)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text4, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text4)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text5, x, y);
		x=x+fm.stringWidth(text5)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y-fm.getHeight()/3;
		g.drawString(text6, x, y);
		y= y+fm.getHeight()/3;
		x=x+fm.stringWidth(text6)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text7, x, y);
		x=x+fm.stringWidth(text7)+1;
		g.setFont(serifFont.deriveFont(fsize+1f));
		fm = g.getFontMetrics();
		g.drawString(text8, x, y);
		g.setFont(sanSerifFont.deriveFont((float)fsize));
	}
	/**
	 * Same script pattern as subsubsupSymbol, but text8 is sans-serif at fsize.
	 */
	public static void subsubsupSymbol2(String text1, String text2, String text3,String text4, String text5, String text6, String text7, String text8, Graphics g, int fsize, int x, int y) {
		if (useBiggerFont) {
			fsize+=2;
		}
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text1, x, y);
		x=x+fm.stringWidth(text1)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text2, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text2)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text3, x, y);
		x=x+fm.stringWidth(text3)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y+fm.getHeight()/3;
		g.drawString(text4, x, y);
		y= y-fm.getHeight()/3;
		x=x+fm.stringWidth(text4)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text5, x, y);
		x=x+fm.stringWidth(text5)+1;
		g.setFont(sanSerifFont.deriveFont(fsize-2f));
		fm = g.getFontMetrics();
		y = y-fm.getHeight()/3;
		g.drawString(text6, x, y);
		y= y+fm.getHeight()/3;
		x=x+fm.stringWidth(text6)+1;
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text7, x, y);
		x=x+fm.stringWidth(text7)+1;
		// Text8 uses the same full-size sans-serif font as text7.
		g.setFont(sanSerifFont.deriveFont((float)fsize));
		fm = g.getFontMetrics();
		g.drawString(text8, x, y);
		g.setFont(sanSerifFont.deriveFont((float)fsize));
	}

	/**
	 * The third argument is used as the full width and height of the oval, so a value of 10 gives
	 * a circle 10 pixels across centred near (x, y).
	 */
	public static void drawCircle(int x, int y, int radius, Graphics g) {
		// Half the value is subtracted with integer division, so an odd value such as 7 gives a
		// box from x-3 to x+4 and the centre shifts half a pixel right and down.
		g.drawOval(x-radius/2, y-radius/2, radius, radius);
	}
	/**
	 * Filled version of drawCircle, with the same sizing and the same rounding.
	 */
	public static void fillCircle(int x, int y, int radius, Graphics g) {
		g.fillOval(x-radius/2, y-radius/2, radius, radius);
	}

	/**
	 * Draws an open arc of the given stroke width and colour, with antialiasing. Angles are in
	 * degrees, counterclockwise from the 3 o'clock direction, as Arc2D uses them.
	 */
	public static void drawArcThick(Graphics g, double xCenter, double yCenter, double Radius, double startangle, double endangle, int thick, Color color) {
	Graphics2D g2d = (Graphics2D) g;
	// The paint stays set to this colour after return, so later drawing on g uses it.
	g2d.setPaint(color);
	// The stroke width is the int thick; BasicStroke uses its default caps and joins.
	g2d.setStroke(new BasicStroke(thick));
	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	// endangle is passed to Arc2D as the angular extent
	Arc2D.Double arc_one = new Arc2D.Double(xCenter, yCenter, Radius, Radius, startangle, endangle, Arc2D.OPEN);
	// Arc2D.Double takes the upper-left corner of the bounding box, so xCenter and yCenter
	// position the box's top-left and Radius is its full width and height.
	g2d.draw(arc_one);
	// The stroke goes back to width 1 and antialiasing to OFF, not to whatever they were before
	// the call.
	g2d.setStroke(new BasicStroke(1));
	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
	}

}
