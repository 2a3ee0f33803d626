package app.face.camera.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners a CameraController tells of its camera.
 */
public class CameraListenerRegistry {
    public final List<CameraListener> listeners = new CopyOnWriteArrayList<>();
}
