/*
 * Lists seven layout entries as static int fields. As in the other classes of this package, each
 * field initializes from itself and so holds 0 unless some other code assigns it later.
 */
package wbcf.resources;

public final class Layouts {
    public static int wbcf_base_fragment_layout = wbcf.resources.Layouts.wbcf_base_fragment_layout;
    public static int wbcf_dialog_layout = wbcf.resources.Layouts.wbcf_dialog_layout;
    public static int wbcf_face_protocol_layout = wbcf.resources.Layouts.wbcf_face_protocol_layout;
    public static int wbcf_face_verify_layout = wbcf.resources.Layouts.wbcf_face_verify_layout;
    public static int wbcf_fragment_face_live = wbcf.resources.Layouts.wbcf_fragment_face_live;
    public static int wbcf_title_bar_layout = wbcf.resources.Layouts.wbcf_title_bar_layout;
    public static int wbcf_verify_result_layout = wbcf.resources.Layouts.wbcf_verify_result_layout;
}
