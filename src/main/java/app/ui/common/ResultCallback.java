/*
 * Listener given a success flag and a message.
 */
package app.ui.common;

/**
 * description : 结果回调
 */
public interface ResultCallback {
    void onResult(boolean result, String message);
}
