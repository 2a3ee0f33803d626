/*
 * Opens the first camera whose facing matches, applies the ParameterConfigurator listeners from
 * the settings, tells the registered listeners that the camera opened and then that it started,
 * and sends each preview frame to the frame handler as a Payload. The shared state is session:
 * start does nothing while it is set, stop leaves it set, and release clears it. Restarting
 * therefore takes release and then start. The Start, Stop and Release tasks wrap these calls for
 * the single-thread executor.
 */
package app.face.camera.core;

import android.content.Context;
import android.hardware.Camera;

import com.webank.mbank.wecamera.view.WeCameraView;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.camera.device.ImageResult;
import app.camera.device.v1.CameraSession;
import app.camera.device.v1.ParameterConfigurator;
import app.camera.error.CameraException;
import app.camera.preview.PreviewInfo;
import app.face.camera.core.config.CameraEventListener;
import app.face.camera.core.config.CameraSettings;
import app.face.camera.core.config.CameraUpdateConfig;
import app.face.camera.core.config.type.CameraFacing;
import app.face.camera.core.config.type.ScaleType;
import app.face.camera.core.error.CameraErrorHandler;
import app.face.camera.core.log.CameraLogger;
import app.face.camera.core.preview.processor.PreviewDataProcessor;
import app.net.request.Handler2;
import app.net.request.Payload;
import app.sdk.camera.preview.config.params.ResultCallback;

/**
 * Opens the camera of the facing asked for, applies the settings' configurators, and hands each preview frame to the
 * frame handler. Start, stop and release run on {@link #executor}. A camera that cannot be opened is reported to
 * {@link CameraErrorHandler#errorListener} as CameraException code 1.
 */
public class CameraController {
    /**
     * With one thread, start, stop and release tasks submitted here run one at a time in the order
     * they were submitted. The daemon flag keeps this thread from holding the process open.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "CameraController");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * A CopyOnWriteArrayList lets listeners be added while start is looping over them; a loop
     * already running does not see the new listener.
     */
    public final CameraListenerRegistry listenerRegistry = new CameraListenerRegistry();
    public final Context context;
    public final PreviewDataProcessor processor;
    public final WeCameraView view;
    public final CameraFacing facing;
    public final CameraSettings settings;
    public final ScaleType scaleType;
    public final Handler2 frameHandler;
    /**
     * Set from a successful start until release; while it is set, start returns at once.
     */
    public CameraSession session;

    public CameraController(Context context, PreviewDataProcessor processor, WeCameraView view, CameraFacing facing,
                            CameraSettings settings, ScaleType scaleType, Object previewParameter,
                            Handler2 frameHandler) {
        this.context = context;
        this.processor = processor;
        this.view = view;
        this.facing = facing;
        this.settings = settings;
        this.scaleType = scaleType;
        this.frameHandler = frameHandler;
    }

    /**
     * The contains check means registering the same listener twice still gets it each callback
     * only once.
     */
    public void registerCameraListener(CameraListener listener) {
        if (!listenerRegistry.listeners.contains(listener)) {
            listenerRegistry.listeners.add(listener);
        }
    }

    /** Applies the update's configurators to the open camera. */
    public void updateConfig(CameraUpdateConfig config) {
        // The session is read once, so a release in between cannot null it halfway through.
        CameraSession current = session;
        if (current != null) {
            configure(current, config.listeners);
        }
    }

    public void start() {
        // Because stop keeps the session, start after stop alone does not reopen or restart the
        // preview.
        if (session != null) {
            return;
        }
        int wanted = facing == CameraFacing.FRONT ? Camera.CameraInfo.CAMERA_FACING_FRONT
                : Camera.CameraInfo.CAMERA_FACING_BACK;
        int id = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The first index with the wanted facing wins; for example, back cameras at ids 0 and 2
        // give id 0.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == wanted) {
                id = i;
                break;
            }
        }
        Camera camera;
        try {
            // id stays -1 when no camera has that facing. Camera.open throws a RuntimeException
            // when the device is busy or not allowed, and that failure ends in the same place.
            camera = id < 0 ? null : Camera.open(id);
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            CameraLogger.log("WeCamera", "no camera to open");
            if (CameraErrorHandler.errorListener != null) {
                // Both failures report CameraException code 1, and session stays null, so start
                // can be tried again.
                CameraErrorHandler.errorListener.onError(new CameraException(1, "open camera failed"));
            }
            return;
        }
        CameraSession opened = new CameraSession(camera, id);
        session = opened;
        // Null settings or a null listener list means no configuration is applied.
        configure(opened, settings == null ? null : settings.listeners);
        // The preview size is read after configure, so a configurator that changes it is reflected
        // in PreviewInfo and in every frame Payload.
        Camera.Size size = camera.getParameters().getPreviewSize();
        ImageResult image = new ImageResult();
        for (CameraListener listener : listenerRegistry.listeners) {
            listener.onCameraOpened(image, opened, new PreviewInfo(size.width, size.height));
        }
        // The frame size is built once here and shared by every Payload rather than rebuilt on
        // each frame.
        final ResultCallback frameSize = new ResultCallback(size.width, size.height);
        camera.setPreviewCallback((data, cam) -> {
            if (frameHandler != null && data != null) {
                // Each Payload carries the whole buffer: offset 0 and data.length.
                frameHandler.onPreviewFrame(new Payload(frameSize, data, 0, data.length, null));
            }
        });
        // The preview callback is set before startPreview so the first frames are not lost.
        camera.startPreview();
        for (CameraListener listener : listenerRegistry.listeners) {
            listener.onCameraStarted(image);
        }
    }

    public void stop() {
        CameraSession current = session;
        if (current != null) {
            // The callback is removed before stopPreview, so no frame reaches the frame handler
            // after stop.
            current.camera.setPreviewCallback(null);
            current.camera.stopPreview();
        }
    }

    public void release() {
        CameraSession current = session;
        // The field is cleared before the camera is released, which lets a later start open a
        // fresh camera; releasing with no session does nothing.
        session = null;
        if (current != null) {
            current.camera.release();
        }
    }

    private static void configure(CameraSession session, List<? extends CameraEventListener> listeners) {
        if (listeners == null) {
            return;
        }
        // All configurators edit one Parameters object, which is applied with a single
        // setParameters. If any step throws, the whole batch is dropped, the failure is logged,
        // and the camera keeps its earlier parameters.
        try {
            Camera.Parameters parameters = session.camera.getParameters();
            for (CameraEventListener listener : listeners) {
                // Listeners that are not ParameterConfigurator are skipped.
                if (listener instanceof ParameterConfigurator) {
                    ((ParameterConfigurator) listener).configure(parameters, session);
                }
            }
            session.camera.setParameters(parameters);
        } catch (RuntimeException e) {
            CameraLogger.log("WeCamera", "configure failed: " + e.getMessage());
        }
    }
}
