package app.camera.device;

/**
 * The still a camera step produced; none is taken in preview-only use.
 */
public class ImageResult {
}
