/*
 * Wraps an android.graphics.Path and tracks pen state so that relative cubic commands can derive
 * absolute control points. In lastPoints, [0..1] holds the last cubic's second control point,
 * [2..3] the current point, and [4..5] the start set by the latest moveTo. segmentCount counts
 * line and cubic segments. lastSegmentType is 1 after a line and 3 after a cubic.
 */
package app.face.ui;

import android.graphics.Path;

public class PathBuilder {

    public Path path;
    public float[] lastPoints;
    public int segmentCount;
    public int lastSegmentType;

    public PathBuilder() {
        this.segmentCount = 0;
        this.path = new Path();
        this.lastSegmentType = 0;
        this.lastPoints = new float[6];
    }

    public void moveTo(float x, float y) {
        this.path.moveTo(x, y);
        this.lastPoints[4] = x;
        this.lastPoints[5] = y;
        // Both the subpath start and the current point become (x, y).
        setLastPoint(x, y);
    }

    public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        this.path.cubicTo(x1, y1, x2, y2, x3, y3);
        ++this.segmentCount;
        this.lastSegmentType = 3;
        this.lastPoints[0] = x2;
        this.lastPoints[1] = y2;
        this.lastPoints[2] = x3;
        this.lastPoints[3] = y3;
    }

    public void close() {
        this.path.close();
        // After closing, both the control point and the current point return to the subpath start.
        this.lastPoints[0] = this.lastPoints[4];
        this.lastPoints[1] = this.lastPoints[5];
        this.lastPoints[2] = this.lastPoints[4];
        this.lastPoints[3] = this.lastPoints[5];
    }

    public void relLineTo(float x, float y) {
        this.path.rLineTo(x, y);
        ++this.segmentCount;
        this.lastSegmentType = 1;
        offsetLastPoint(x, y);
    }

    public void relCubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        this.path.rCubicTo(x1, y1, x2, y2, x3, y3);
        ++this.segmentCount;
        this.lastSegmentType = 3;
        // The absolute control point adds the offset to the current point before that point moves.
        // For example, current (10,10) and x2 = 5 give 15.
        this.lastPoints[0] = (this.lastPoints[2] + x2);
        this.lastPoints[1] = (this.lastPoints[3] + y2);
        offsetLastPoint(x3, y3);
    }


    public final void setLastPoint(float x, float y) {
        this.lastPoints[2] = x;
        this.lastPoints[3] = y;
    }

    public final void offsetLastPoint(float x, float y) {
        this.lastPoints[2] += x;
        this.lastPoints[3] += y;
    }
}
