/*
 * Single-method listener that receives one true/false outcome.
 */
package app.ui.common;

public interface BooleanCallback {
    void onBooleanResult(boolean result);
}
