package app.face.verify;

/**
 * The face SDK's own resource ids for the live-check fragment. As in wbcf.resources, each field's initializer reads
 * the field itself, so every id is 0 until assigned.
 */
public final class R {

    public static final class color {
        public static int wbcf_black_text = app.face.verify.R.color.wbcf_black_text;
        public static int wbcf_custom_verify_bg = app.face.verify.R.color.wbcf_custom_verify_bg;
        public static int wbcf_light_tint_color = app.face.verify.R.color.wbcf_light_tint_color;
        public static int wbcf_white = app.face.verify.R.color.wbcf_white;
    }

    public static final class drawable {
        public static int wbcf_back = app.face.verify.R.drawable.wbcf_back;
        public static int wbcf_light_icon = app.face.verify.R.drawable.wbcf_light_icon;
    }

    public static final class id {
        public static int luxTv = app.face.verify.R.id.luxTv;
        public static int percentTv = app.face.verify.R.id.percentTv;
        public static int pyrTv = app.face.verify.R.id.pyrTv;
        public static int wbcf_back_rl = app.face.verify.R.id.wbcf_back_rl;
        public static int wbcf_bottom_tip = app.face.verify.R.id.wbcf_bottom_tip;
        public static int wbcf_command_height = app.face.verify.R.id.wbcf_command_height;
        public static int wbcf_light_height = app.face.verify.R.id.wbcf_light_height;
        public static int wbcf_light_icon = app.face.verify.R.id.wbcf_light_icon;
        public static int wbcf_live_back = app.face.verify.R.id.wbcf_live_back;
        public static int wbcf_live_preview_layout = app.face.verify.R.id.wbcf_live_preview_layout;
        public static int wbcf_live_preview_mask = app.face.verify.R.id.wbcf_live_preview_mask;
        public static int wbcf_live_tip_tv = app.face.verify.R.id.wbcf_live_tip_tv;
    }

    public static final class layout {
        public static int wbcf_fragment_face_live = app.face.verify.R.layout.wbcf_fragment_face_live;
    }

    public static final class string {
        public static int wbcf_open_camera_permission = app.face.verify.R.string.wbcf_open_camera_permission;
        public static int wbcf_reconncet_camera_failed = app.face.verify.R.string.wbcf_reconncet_camera_failed;
        public static int wbcf_video_record_failed = app.face.verify.R.string.wbcf_video_record_failed;
    }
}
