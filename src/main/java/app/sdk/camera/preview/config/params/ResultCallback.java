package app.sdk.camera.preview.config.params;

/**
 * The size of the preview frames a handler is given.
 */
public class ResultCallback {
    public final int width;
    public final int height;

    public ResultCallback(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
