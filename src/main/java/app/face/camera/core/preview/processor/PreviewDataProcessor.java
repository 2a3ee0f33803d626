package app.face.camera.core.preview.processor;

/**
 * Prepares preview frames before they are handed on; frames pass as they come.
 */
public class PreviewDataProcessor {
}
