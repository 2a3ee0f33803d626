/*
 * Listener given a message text and a success flag.
 */
package app.ui.common;

/**
 * description : 消息回调
 */
public interface MessageCallback {
    void onMessage(String message, boolean result);
}
