// Stand-in for PatternLocker 2.5.x (com.github.ihsg.patternlocker, not served): only the members this app calls, written for this project.
package com.github.ihsg.patternlocker;

import java.util.List;

/**
 * Told how a pattern is drawn on a PatternLockerView. The hit list holds the indexes (0..8, row by
 * row) of the dots in the order they were joined. Each callback does nothing unless overridden.
 */
public interface OnPatternChangeListener {
    /** A finger went down on the view; the previous pattern is gone. */
    default void onStart(PatternLockerView view) {
    }

    /** A dot was added to the pattern. */
    default void onChange(PatternLockerView view, List<Integer> hitIndexList) {
    }

    /** The finger was lifted with at least one dot joined. */
    default void onComplete(PatternLockerView view, List<Integer> hitIndexList) {
    }

    /** The finished pattern was cleared from the view. */
    default void onClear(PatternLockerView view) {
    }
}
