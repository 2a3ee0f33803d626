/*
 * Holds one mutable static int per view id, for code that looks up views in the SDK's layouts.
 * Since the fields are not final, the real ids have to be stored in them before any lookup uses
 * them.
 */
package wbcf.resources;

/**
 * View ids of the SDK's layouts. Like the sibling classes, each field's initializer reads the field itself, so every
 * id is 0 until assigned.
 */
public final class ViewIds {
    /**
     * A qualified reference lets a static field's initializer read that same field and still
     * compile; it yields the int default at class initialization, and each field below works the
     * same way.
     */
    public static int complete_button = wbcf.resources.ViewIds.complete_button;
    public static int exit_button = wbcf.resources.ViewIds.exit_button;
    public static int reason = wbcf.resources.ViewIds.reason;
    public static int reason2 = wbcf.resources.ViewIds.reason2;
    public static int reason3 = wbcf.resources.ViewIds.reason3;
    public static int reasonLl = wbcf.resources.ViewIds.reasonLl;
    public static int retry_button = wbcf.resources.ViewIds.retry_button;
    public static int tip_type = wbcf.resources.ViewIds.tip_type;
    public static int verify_result_fail = wbcf.resources.ViewIds.verify_result_fail;
    public static int verify_result_sucess = wbcf.resources.ViewIds.verify_result_sucess;
    public static int wbcf_button_no = wbcf.resources.ViewIds.wbcf_button_no;
    public static int wbcf_button_yes = wbcf.resources.ViewIds.wbcf_button_yes;
    public static int wbcf_contain = wbcf.resources.ViewIds.wbcf_contain;
    public static int wbcf_dialog_tip = wbcf.resources.ViewIds.wbcf_dialog_tip;
    public static int wbcf_dialog_title = wbcf.resources.ViewIds.wbcf_dialog_title;
    public static int wbcf_fragment_container = wbcf.resources.ViewIds.wbcf_fragment_container;
    public static int wbcf_root_view = wbcf.resources.ViewIds.wbcf_root_view;
    public static int wbcf_title_bar = wbcf.resources.ViewIds.wbcf_title_bar;
}
