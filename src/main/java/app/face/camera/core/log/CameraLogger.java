package app.face.camera.core.log;

import com.webank.normal.tools.WLogger;

/**
 * The camera's log; a delegate may take the lines instead of WLogger.
 */
public class CameraLogger {
    public static LogDelegate delegate;

    public static void log(String tag, String msg) {
        if (delegate != null) {
            delegate.log(tag, msg);
        } else {
            WLogger.d(tag, msg);
        }
    }

    /** Takes the camera's log lines; by default to WLogger. */
    public static class LogDelegate {
        public void log(String tag, String msg) {
            WLogger.d(tag, msg);
        }
    }
}
