package app.face.camera.core.config.option;

import java.util.ArrayList;
import java.util.List;

import app.face.camera.core.config.CameraFeature;

/**
 * Option values that all apply; empty leaves the camera's own.
 */
public class CameraOptionSet implements CameraFeature {
    public final List<CameraFeature> options = new ArrayList<>();
}
