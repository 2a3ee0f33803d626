package app.camera.preview;

/**
 * The preview size the camera was opened with (sensor orientation: width is the long side).
 */
public class PreviewInfo {
    private final Size size;

    public PreviewInfo(int width, int height) {
        size = new Size(width, height);
    }

    public Size previewSize() {
        return size;
    }

    public static class Size {
        public final int width;
        public final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public String toString() {
            return width + "x" + height;
        }
    }
}
