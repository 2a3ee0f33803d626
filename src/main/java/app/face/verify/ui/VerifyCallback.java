package app.face.verify.ui;

/**
 * The live-check screen as the face detector sees it (FaceDetector.faceLiveView); FaceLiveFragment implements it.
 */
public interface VerifyCallback {
}
