/*
 * Holds one public static int per named color in a final class, so callers read them as
 * Colors.name. Each initializer reads its own field through the fully qualified name, which Java
 * accepts where a bare self-reference would not compile. That read happens before the assignment,
 * so every field starts at the int default of 0.
 */
package wbcf.resources;

public final class Colors {
    /**
     * These fields are neither final nor compile-time constants, so the compiler cannot inline
     * them. Readers see whatever value the field holds at run time, and any class may reassign it.
     */
    public static int wbcf_black_text = wbcf.resources.Colors.wbcf_black_text;
    public static int wbcf_button_color_press = wbcf.resources.Colors.wbcf_button_color_press;
    public static int wbcf_custom_auth_back_tint = wbcf.resources.Colors.wbcf_custom_auth_back_tint;
    public static int wbcf_custom_auth_title_bar = wbcf.resources.Colors.wbcf_custom_auth_title_bar;
    public static int wbcf_custom_verify_bg = wbcf.resources.Colors.wbcf_custom_verify_bg;
    public static int wbcf_gray_gap = wbcf.resources.Colors.wbcf_gray_gap;
    public static int wbcf_grey_text = wbcf.resources.Colors.wbcf_grey_text;
    public static int wbcf_guide_text = wbcf.resources.Colors.wbcf_guide_text;
    public static int wbcf_light_tint_color = wbcf.resources.Colors.wbcf_light_tint_color;
    public static int wbcf_light_tips_white = wbcf.resources.Colors.wbcf_light_tips_white;
    public static int wbcf_red = wbcf.resources.Colors.wbcf_red;
    public static int wbcf_result_text = wbcf.resources.Colors.wbcf_result_text;
    public static int wbcf_sdk_base_blue = wbcf.resources.Colors.wbcf_sdk_base_blue;
    public static int wbcf_sdk_guide_bg = wbcf.resources.Colors.wbcf_sdk_guide_bg;
    public static int wbcf_sdk_verify_bg = wbcf.resources.Colors.wbcf_sdk_verify_bg;
    public static int wbcf_title_bar_bg = wbcf.resources.Colors.wbcf_title_bar_bg;
    public static int wbcf_translucent_background = wbcf.resources.Colors.wbcf_translucent_background;
    public static int wbcf_upload_bg = wbcf.resources.Colors.wbcf_upload_bg;
    public static int wbcf_white = wbcf.resources.Colors.wbcf_white;
}
