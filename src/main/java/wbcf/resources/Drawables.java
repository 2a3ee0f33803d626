/*
 * Names eight drawable entries as static ints. Each one is set from its own qualified name, so it
 * is left at the int default of 0 after class loading.
 */
package wbcf.resources;

public final class Drawables {
  /**
   * The field is not final, so a value assigned elsewhere at run time is seen by every reader.
   */
  public static int wbcf_arc_progress_bg = wbcf.resources.Drawables.wbcf_arc_progress_bg;

  public static int wbcf_button_bg = wbcf.resources.Drawables.wbcf_button_bg;

  public static int wbcf_button_bg_cancle = wbcf.resources.Drawables.wbcf_button_bg_cancle;

  public static int wbcf_button_bg_cancle_white = wbcf.resources.Drawables.wbcf_button_bg_cancle_white;

  public static int wbcf_round_corner_bg = wbcf.resources.Drawables.wbcf_round_corner_bg;

  public static int wbcf_round_corner_bg_cancel = wbcf.resources.Drawables.wbcf_round_corner_bg_cancel;

  public static int wbcf_round_corner_bg_cancel_white = wbcf.resources.Drawables.wbcf_round_corner_bg_cancel_white;

  public static int wbcf_round_corner_bg_press = wbcf.resources.Drawables.wbcf_round_corner_bg_press;
}
