/*
 * Names forty string entries as public static int fields in one final class, read by callers as
 * Strings.name. The ints are handles, not text, and nothing here holds the characters. Each
 * initializer is a qualified self-reference evaluated while the field still has its default, so
 * all forty start at 0. None is final, so the compiler does not inline them and a later assignment
 * is seen everywhere.
 */
package wbcf.resources;

public final class Strings {
    /**
     * app_name is the only entry here without the wbcf_ prefix, and it follows the same
     * self-initializing rule.
     */
    public static int app_name = wbcf.resources.Strings.app_name;
    public static int wbcf_cancle = wbcf.resources.Strings.wbcf_cancle;
    public static int wbcf_complete_verify = wbcf.resources.Strings.wbcf_complete_verify;
    public static int wbcf_error_msg = wbcf.resources.Strings.wbcf_error_msg;
    public static int wbcf_face_check_ok = wbcf.resources.Strings.wbcf_face_check_ok;
    public static int wbcf_go_set = wbcf.resources.Strings.wbcf_go_set;
    public static int wbcf_high_light = wbcf.resources.Strings.wbcf_high_light;
    public static int wbcf_in_verify = wbcf.resources.Strings.wbcf_in_verify;
    public static int wbcf_light_faraway = wbcf.resources.Strings.wbcf_light_faraway;
    public static int wbcf_light_get_pic_failed = wbcf.resources.Strings.wbcf_light_get_pic_failed;
    public static int wbcf_light_keep_face_in = wbcf.resources.Strings.wbcf_light_keep_face_in;
    public static int wbcf_light_near = wbcf.resources.Strings.wbcf_light_near;
    public static int wbcf_light_no_face = wbcf.resources.Strings.wbcf_light_no_face;
    public static int wbcf_low_light = wbcf.resources.Strings.wbcf_low_light;
    public static int wbcf_low_light_tips = wbcf.resources.Strings.wbcf_low_light_tips;
    /**
     * The three wbcf_network_ fields are separate handles. Each must be read by its own name, as
     * nothing groups or indexes them.
     */
    public static int wbcf_network_error = wbcf.resources.Strings.wbcf_network_error;
    public static int wbcf_network_fail = wbcf.resources.Strings.wbcf_network_fail;
    public static int wbcf_network_not_surport = wbcf.resources.Strings.wbcf_network_not_surport;
    /**
     * The nine wbcf_no_ fields, running through wbcf_no_try, sit in alphabetical order like the
     * rest of the class. That order has no effect at run time, because each field is looked up by
     * name.
     */
    public static int wbcf_no_close_eyes = wbcf.resources.Strings.wbcf_no_close_eyes;
    public static int wbcf_no_eyes = wbcf.resources.Strings.wbcf_no_eyes;
    public static int wbcf_no_head_askew = wbcf.resources.Strings.wbcf_no_head_askew;
    public static int wbcf_no_head_down = wbcf.resources.Strings.wbcf_no_head_down;
    public static int wbcf_no_head_side = wbcf.resources.Strings.wbcf_no_head_side;
    public static int wbcf_no_head_up = wbcf.resources.Strings.wbcf_no_head_up;
    public static int wbcf_no_mouth = wbcf.resources.Strings.wbcf_no_mouth;
    public static int wbcf_no_nose = wbcf.resources.Strings.wbcf_no_nose;
    public static int wbcf_no_try = wbcf.resources.Strings.wbcf_no_try;
    public static int wbcf_open_camera_permission = wbcf.resources.Strings.wbcf_open_camera_permission;
    public static int wbcf_out_box = wbcf.resources.Strings.wbcf_out_box;
    public static int wbcf_quit_verify = wbcf.resources.Strings.wbcf_quit_verify;
    public static int wbcf_reconncet_camera_failed = wbcf.resources.Strings.wbcf_reconncet_camera_failed;
    public static int wbcf_request_fail = wbcf.resources.Strings.wbcf_request_fail;
    /**
     * Field order does not matter for initialization either, since no initializer here reads any
     * field but its own.
     */
    public static int wbcf_sure = wbcf.resources.Strings.wbcf_sure;
    public static int wbcf_tips = wbcf.resources.Strings.wbcf_tips;
    public static int wbcf_tips_open_permission = wbcf.resources.Strings.wbcf_tips_open_permission;
    public static int wbcf_try_again = wbcf.resources.Strings.wbcf_try_again;
    public static int wbcf_verify = wbcf.resources.Strings.wbcf_verify;
    public static int wbcf_verify_failed = wbcf.resources.Strings.wbcf_verify_failed;
    public static int wbcf_verify_success = wbcf.resources.Strings.wbcf_verify_success;
    public static int wbcf_video_record_failed = wbcf.resources.Strings.wbcf_video_record_failed;
}
