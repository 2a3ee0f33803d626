/*
 * Names eight style entries as mutable static ints, one with a capitalized name and the rest
 * lowercase. Each initializes from itself and starts at 0.
 */
package wbcf.resources;

public final class Styles {
    public static int WbcfAlertButton = wbcf.resources.Styles.WbcfAlertButton;
    /**
     * The Black, Custom and White variants come in two families, protocol and face. Each is a
     * separate field, with no link between them in code.
     */
    public static int wbcfFaceProtocolThemeBlack = wbcf.resources.Styles.wbcfFaceProtocolThemeBlack;
    public static int wbcfFaceProtocolThemeCustom = wbcf.resources.Styles.wbcfFaceProtocolThemeCustom;
    public static int wbcfFaceProtocolThemeWhite = wbcf.resources.Styles.wbcfFaceProtocolThemeWhite;
    public static int wbcfFaceThemeBlack = wbcf.resources.Styles.wbcfFaceThemeBlack;
    public static int wbcfFaceThemeCustom = wbcf.resources.Styles.wbcfFaceThemeCustom;
    public static int wbcfFaceThemeWhite = wbcf.resources.Styles.wbcfFaceThemeWhite;
    public static int wbcf_white_text_16sp_style = wbcf.resources.Styles.wbcf_white_text_16sp_style;
}
