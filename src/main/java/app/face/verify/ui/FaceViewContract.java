/*
 * Declares an empty interface with no methods or constants.
 */
package app.face.verify.ui;

public interface FaceViewContract {}
