/*
 * The camera that start looks for: FRONT maps to the front-facing id and BACK to the back-facing
 * one.
 */
package app.face.camera.core.config.type;

public enum CameraFacing {
    BACK, FRONT
}
