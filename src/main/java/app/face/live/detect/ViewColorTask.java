/*
 * Runnable posted to the UI thread once the face passes all checks. When the live view exists, it
 * sets the tip colour, turns the border base blue and shows the check-passed text.
 */
package app.face.live.detect;

import wbcf.resources.Colors;
import wbcf.resources.Strings;
import app.face.verify.ui.FaceLiveFragment;

public class ViewColorTask implements Runnable {
    public final FaceDetector detector;

    public ViewColorTask(FaceDetector detector) {
        this.detector = detector;
    }

    @Override
    public void run() {
        // 判断mFaceLiveView是否为null
        if (null != detector.faceLiveView) {
            int tipsColor;
            // The tip colour depends on the colour mode: base blue when the mode equals "white",
            // and white for any other mode.
            if(detector.faceControl.getColorMode().equals("white")){
                tipsColor = detector.context.getResources().getColor(Colors.wbcf_sdk_base_blue);
            }else{
                tipsColor = detector.context.getResources().getColor(Colors.wbcf_white);
            }
            ((FaceLiveFragment) detector.faceLiveView).setTipTextColor(tipsColor);
            ((FaceLiveFragment) detector.faceLiveView).setBorderColor(detector.context.getResources().getColor(Colors.wbcf_sdk_base_blue));
            ((FaceLiveFragment) detector.faceLiveView).setTipText(Strings.wbcf_face_check_ok);
        }
    }
}
