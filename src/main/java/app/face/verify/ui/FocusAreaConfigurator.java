/*
 * Camera parameter step that points focus at the head border rectangle when the camera supports
 * focus areas. Cameras without focus-area support are left unchanged.
 */
package app.face.verify.ui;

import android.hardware.Camera;

import app.camera.device.v1.ParameterConfigurator;
import app.camera.device.v1.CameraSession;
import com.webank.facelight.ui.component.HeadBorderView;
import com.webank.normal.tools.WLogger;

import java.util.ArrayList;

public class FocusAreaConfigurator implements ParameterConfigurator {
    public final FaceLiveFragment fragment;

    public FocusAreaConfigurator(FaceLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.camera.device.v1.ParameterConfigurator
    public void configure(Camera.Parameters parameters, CameraSession cameraSession) {
        if (parameters.getMaxNumFocusAreas() > 0) {
            WLogger.d(FaceLiveFragment.TAG, "camera support set FocusAreas");
            ArrayList<Camera.Area> areas = new ArrayList<>();
            // A single area with weight 900 out of the allowed 1 to 1000. Camera.Area expects the
            // rectangle, taken from HeadBorderView for the current activity, in the camera's
            // -1000..1000 coordinate space.
            areas.add(new Camera.Area(HeadBorderView.getBorderRect(this.fragment.getActivity()), 900));
            parameters.setFocusAreas(areas);
        }
    }
}
