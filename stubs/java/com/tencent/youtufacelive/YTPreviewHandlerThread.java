// Stand-in for Tencent YouTu face SDK (bundled in the WbCloudFaceLiveSdk AAR, native engine, not served): only the
// members this app calls, written for this project. The thread the live engine works on. No native engine here: it takes the state and
// frames it is given, and never reports an upload or an error by itself.
package com.tencent.youtufacelive;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.tencent.youtuface.DataPack;

public class YTPreviewHandlerThread extends HandlerThread implements Handler.Callback {
    private final IUploadListener uploadListener;
    private final ISetCameraParameterListener cameraParameterListener;
    private int tag;
    private int state = -1;

    public YTPreviewHandlerThread(String name, IUploadListener uploadListener,
                                  ISetCameraParameterListener cameraParameterListener) {
        super(name);
        this.uploadListener = uploadListener;
        this.cameraParameterListener = cameraParameterListener;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setIndex(int index, int warnIndex, int faceIndex) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return true;
    }

    public interface IUploadListener {
        void onError(int code, String message);

        void onUpload(String payload, DataPack dataPack);
    }

    public interface ISetCameraParameterListener {
        void onNoFace();

        void onSetMeteringAreas(Rect faceRect, float detectTimestamp, float rgbDelayTimestamp, float diDelayTimestamp);
    }
}
