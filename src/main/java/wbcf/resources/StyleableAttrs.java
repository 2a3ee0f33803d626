/*
 * Holds an int array named WbcfTitleBarAttr plus six int fields whose names pair it with one
 * attribute each. Each field reads itself during initialization, so the array starts as null and
 * the ints as 0.
 */
package wbcf.resources;

public final class StyleableAttrs {
  /**
   * Indexing this array or reading its length while it is still null throws a
   * NullPointerException.
   */
  public static int[] WbcfTitleBarAttr = wbcf.resources.StyleableAttrs.WbcfTitleBarAttr;

  public static int WbcfTitleBarAttr_wbcf_bar_title = wbcf.resources.StyleableAttrs.WbcfTitleBarAttr_wbcf_bar_title;

  public static int WbcfTitleBarAttr_wbcf_left_image = wbcf.resources.StyleableAttrs.WbcfTitleBarAttr_wbcf_left_image;

  public static int WbcfTitleBarAttr_wbcf_left_image_visible = wbcf.resources.StyleableAttrs.WbcfTitleBarAttr_wbcf_left_image_visible;

  public static int WbcfTitleBarAttr_wbcf_left_text = wbcf.resources.StyleableAttrs.WbcfTitleBarAttr_wbcf_left_text;

  public static int WbcfTitleBarAttr_wbcf_right_image_visible = wbcf.resources.StyleableAttrs.WbcfTitleBarAttr_wbcf_right_image_visible;

  public static int WbcfTitleBarAttr_wbcf_right_text = wbcf.resources.StyleableAttrs.WbcfTitleBarAttr_wbcf_right_text;
}
