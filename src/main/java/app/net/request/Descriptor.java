/*
 * A mutable holder that groups a camera facing, a result callback, and length, count, flags and
 * offset integers.
 */
package app.net.request;

import app.sdk.camera.preview.config.params.CameraFacing;
import app.sdk.camera.preview.config.params.ResultCallback;

public class Descriptor {
    public int length;
    public int count;
    public CameraFacing header;
    public int flags;
    public ResultCallback callback;
    public int offset;
}
