package app.camera.error;

/**
 * A camera failure: code 1 open failed, 3 preview failed, 11/21 parameters or permission.
 */
public class CameraException extends Exception {
    public final int code;

    public CameraException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public String getMsg() {
        return getMessage();
    }
}
