/*
 * A callback interface that receives each Payload through onPreviewFrame.
 */
package app.net.request;

public interface Handler2 {
    public void onPreviewFrame(Payload payload);
}
