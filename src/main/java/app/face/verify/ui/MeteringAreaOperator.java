package app.face.verify.ui;

import android.hardware.Camera;

import app.camera.device.v1.CameraSession;
import app.camera.device.v1.ParameterConfigurator;

/**
 * Meters the light on the face: sets the fragment's metering areas where the camera supports them.
 */
public class MeteringAreaOperator implements ParameterConfigurator {
    public final FaceLiveFragment fragment;

    public MeteringAreaOperator(FaceLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void configure(Camera.Parameters parameters, CameraSession cameraSession) {
        if (parameters.getMaxNumMeteringAreas() > 0 && fragment.meteringAreas != null) {
            parameters.setMeteringAreas(fragment.meteringAreas);
        }
    }
}
