package app.face.verify.ui.camera;

import android.content.Context;

import app.face.camera.core.config.CameraFeature;

/**
 * Autofocus, where the device has it: a feature the live check asks the camera for.
 */
public class AutoFocusFeature implements CameraFeature {
    public final Context context;

    public AutoFocusFeature(Context context) {
        this.context = context;
    }
}
