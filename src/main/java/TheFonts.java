/*
 * Holds shared font fields that other code reads by name, filled by one of two static methods.
 * setOldFonts builds them from the AWT logical families Serif, SansSerif and Symbol at the size
 * each name shows, while setNewFonts derives them all from the fonts passed in, at one to two
 * points above the name. Until one of the two is called every field is null, and a later call
 * replaces every field the earlier one set.
 */
import java.awt.Font;

//The Fonts

public class TheFonts {

  /**
   * Plain serif sizes; after setNewFonts each holds a face derived from ttfFont, so the number in
   * the name no longer matches the point size.
   */
  public static Font serif10;
  public static Font serif11;
  public static Font serif12;
  public static Font serif13;
  public static Font serif14;
  public static Font serif15;
  
  public static Font sanSerif9;
  public static Font sanSerif10;
  public static Font sanSerif11;
  public static Font sanSerif12;
  public static Font sanSerif13;
  public static Font sanSerif14;
  public static Font sanSerif15;
  public static Font sanSerif16;
  public static Font sanSerif18;
 
  public static Font bold10;
  public static Font bold11;   
  public static Font bold12;
  public static Font bold14;
  public static Font bold16;

  public static Font italic11;
  public static Font italic12; 
  public static Font italic13;
  public static Font italic16;
 
  
  /**
   * Symbol-family fonts under setOldFonts; setNewFonts fills them from ttfFont instead, so the
   * Symbol family is no longer used after that call.
   */
  public static Font symbol12;
  public static Font symbol13;
  public static Font symbol14;
  public static Font symbol15;
   

  /**
   * Sizes here match the numbers in the field names, e.g. sanSerif18 is 18 points and bold16 is
   * SansSerif bold at 16; the bold and italic sets use SansSerif, not Serif.
   */
  public static void setOldFonts() {  
      serif10 = new Font("Serif", Font.PLAIN, 10);
      serif11 = new Font("Serif", Font.PLAIN, 11);
      serif12 = new Font("Serif", Font.PLAIN, 12);
      serif13 = new Font("Serif", Font.PLAIN, 13);
      serif14 = new Font("Serif", Font.PLAIN, 14);
      serif15 = new Font("Serif", Font.PLAIN, 15);

      sanSerif9 = new Font("SansSerif", Font.PLAIN, 9);
      sanSerif10 = new Font("SansSerif", Font.PLAIN, 10); 
      sanSerif11 = new Font("SansSerif", Font.PLAIN, 11);
      sanSerif12 = new Font("SansSerif", Font.PLAIN, 12);
      sanSerif13 = new Font("SansSerif", Font.PLAIN, 13);
      sanSerif14 = new Font("SansSerif", Font.PLAIN, 14);
      sanSerif15 = new Font("SansSerif", Font.PLAIN, 15);
      sanSerif16 = new Font("SansSerif", Font.PLAIN, 16);
      sanSerif18 = new Font("SansSerif", Font.PLAIN, 18);

      bold10 = new Font("SansSerif", Font.BOLD, 10);
      bold11 = new Font("SansSerif", Font.BOLD, 11);
      bold12 = new Font("SansSerif", Font.BOLD, 12);
      bold14 = new Font("SansSerif", Font.BOLD, 14);
      bold16 = new Font("SansSerif", Font.BOLD, 16);

      italic11 = new Font("SansSerif", Font.ITALIC, 11);
      italic12 = new Font("SansSerif", Font.ITALIC, 12);
      italic13 = new Font("SansSerif", Font.ITALIC, 13);
      italic16 = new Font("SansSerif", Font.ITALIC, 16);

      symbol12 = new Font("Symbol", Font.PLAIN, 12);
      symbol13 = new Font("Symbol", Font.PLAIN, 13);
      symbol14 = new Font("Symbol", Font.PLAIN, 14);
      symbol15 = new Font("Symbol", Font.PLAIN, 15);
    }
   
 
    /**
     * ttfFont and italicFont are both dereferenced, so neither may be null. The one-argument
     * deriveFont keeps the source font's style and changes only the size, so serif and sanSerif
     * fields of the same number become the same face, e.g. serif10 and sanSerif10 are both ttfFont
     * at 12 points.
     */
    public static void setNewFonts( Font ttfFont, Font phiFont, Font italicFont) {
       // Derive fonts from the given fonts
       // derivefont() sets size
       serif10  = ttfFont.deriveFont(12f);
       serif11  = ttfFont.deriveFont(13f);
       serif12  = ttfFont.deriveFont(14f);
       serif13  = ttfFont.deriveFont(15f);
       serif14  = ttfFont.deriveFont(16f);
       serif15  = ttfFont.deriveFont(17f);
       
       sanSerif9  = ttfFont.deriveFont(11f);
       sanSerif10 = ttfFont.deriveFont(12f); 
       sanSerif11 = ttfFont.deriveFont(13f);
       sanSerif12 = ttfFont.deriveFont(14f);
       sanSerif13 = ttfFont.deriveFont(15f);
       sanSerif14 = ttfFont.deriveFont(16f);
       sanSerif15 = ttfFont.deriveFont(17f);
       sanSerif16 = ttfFont.deriveFont(18f);
       sanSerif18 = ttfFont.deriveFont(20f);

       // The two-argument deriveFont sets both style and size, and the sizes step unevenly: bold10
       // is 11 points but bold11 is 13.
       bold10 = ttfFont.deriveFont(Font.BOLD, 11f);
       bold11 = ttfFont.deriveFont(Font.BOLD, 13f);
       bold12 = ttfFont.deriveFont(Font.BOLD, 14f);
       bold14 = ttfFont.deriveFont(Font.BOLD, 16f);
       bold16 = ttfFont.deriveFont(Font.BOLD, 18f);

       // Italic fields come from italicFont rather than ttfFont, each two points above the number
       // in its name, e.g. italic16 at 18.
       italic11 = italicFont.deriveFont(13f);
       italic12 = italicFont.deriveFont(14f);
       italic13 = italicFont.deriveFont(15f);
       italic16 = italicFont.deriveFont(18f);

       symbol12 = ttfFont.deriveFont(14f);  
       symbol13 = ttfFont.deriveFont(15f);
       symbol14 = ttfFont.deriveFont(16f);
       symbol15 = ttfFont.deriveFont(17f);
   }
}
