/*
 * Applies a list of camera metering areas for FaceLiveFragment. It always stores the list on the
 * fragment. While the preview runs, it also asks the camera controller to update its configuration
 * with a MeteringAreaOperator listener built from that fragment.
 */
package app.face.verify.ui;

import com.webank.normal.tools.WLogger;

import java.util.ArrayList;
import java.util.List;

import app.face.camera.core.CameraController;
import app.face.camera.core.config.CameraEventListener;
import app.face.camera.core.config.CameraUpdateConfig;

public class MeteringAreaRunnable implements Runnable {
    public final FaceLiveFragment fragment;
    public final List meteringAreas;

    public MeteringAreaRunnable(FaceLiveFragment faceLiveFragment, List list) {
        this.fragment = faceLiveFragment;
        this.meteringAreas = list;
    }

    @Override
    public void run() {
        WLogger.e(FaceLiveFragment.TAG, "onDrawRect setMeteringRect threadName=" + Thread.currentThread().getName());
        FaceLiveFragment fragment = this.fragment;
        List areas = this.meteringAreas;
        WLogger.e(FaceLiveFragment.TAG, "WeCamera setMeteringAreas threadName=" + Thread.currentThread().getName());
        // Stored even before the camera starts. The update itself is sent only while isPreviewing
        // is true.
        fragment.meteringAreas = areas;
        if (fragment.isPreviewing) {
            try {
                CameraController controller = fragment.cameraController;
                ArrayList<CameraEventListener> listeners = new ArrayList<>();
                MeteringAreaOperator operator = new MeteringAreaOperator(fragment);
                if (!listeners.contains(operator)) {
                    listeners.add(operator);
                }
                controller.updateConfig(new CameraUpdateConfig(null, null, listeners));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
