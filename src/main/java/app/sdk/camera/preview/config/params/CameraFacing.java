package app.sdk.camera.preview.config.params;

/**
 * Which camera a frame came from.
 */
public enum CameraFacing {
    BACK, FRONT
}
