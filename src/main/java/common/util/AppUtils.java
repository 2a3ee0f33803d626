package common.util;

import android.graphics.Point;

/**
 * Geometry for the card scan's border check.
 */
public class AppUtils {

    /** The distance between two points. */
    public static double distance(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }
}
