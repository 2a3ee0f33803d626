/*
 * Follows the same pattern for four icons: non-final static ints that initialize from themselves
 * and start at 0.
 */
package wbcf.resources;

public final class Icons {
  public static int wbcf_back = wbcf.resources.Icons.wbcf_back;

  public static int wbcf_light_icon = wbcf.resources.Icons.wbcf_light_icon;

  public static int wbcf_verify_fail = wbcf.resources.Icons.wbcf_verify_fail;

  public static int wbcf_verify_success = wbcf.resources.Icons.wbcf_verify_success;
}
