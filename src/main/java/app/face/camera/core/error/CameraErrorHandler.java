package app.face.camera.core.error;

import app.camera.error.CameraErrorListener;

/**
 * Where camera errors go (one listener for the process).
 */
public class CameraErrorHandler {
    public static CameraErrorListener errorListener;
}
