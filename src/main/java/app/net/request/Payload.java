/*
 * Holds a byte array and its result callback; the constructor stores the array reference itself,
 * without copying it.
 */
package app.net.request;

import app.sdk.camera.preview.config.params.CameraFacing;
import app.sdk.camera.preview.config.params.ResultCallback;

public class Payload {

    public ResultCallback callback;
    public byte[] data;

    public Payload(ResultCallback callback, byte[] data, int offset, int count, CameraFacing record) {
        this.callback = callback;
        this.data = data;
    }
}
