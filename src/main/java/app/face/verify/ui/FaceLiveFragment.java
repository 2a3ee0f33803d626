/*
 * Runs one live face-verification session on screen: it loads the face model and engine, opens the
 * front camera through CameraController, watches the light sensor and the home key, and guides the
 * user with tip text and border colours. The engine's result string comes back through the preview
 * thread's upload listener into uploadPayload, and the status moves to UPLOAD only once both
 * hasUploadResult and canUpload are true. startFaceUpload then posts that payload with lightLux
 * and lightDiffScore, and each reply waits for the wave animation before showing a result page or
 * reporting to the SDK's result listener. verifyStatus is the shared stop flag: once it is
 * FINISHED, onStart, onResume and startFaceUpload do nothing more.
 */
package app.face.verify.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.youtuface.DataPack;
import com.tencent.youtuface.Timeval;
import com.tencent.youtuface.YoutuFaceReflect;
import com.tencent.youtufacelive.YTPreviewHandlerThread;
import com.tencent.youtufacelive.YTPreviewMask;
import com.tencent.youtufacelive.tools.YTFaceLiveLogger;
import com.tencent.youtufacelive.tools.YTUtils;
import com.webank.facelight.Request.GetFaceCompareResultReflectMode;
import com.webank.facelight.config.FaceVerifyConfig;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.facelight.ui.component.DynamicWave;
import com.webank.facelight.ui.component.HeadBorderView;
import com.webank.facelight.ui.component.PreviewFrameLayout;
import com.webank.mbank.wecamera.view.WeCameraView;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.thread.ThreadOperate;
import com.webank.normal.tools.WLogger;
import com.webank.record.WeMediaManager;

import app.face.camera.core.CameraController;
import app.face.camera.core.CameraListener;
import app.face.camera.core.CameraListenerRegistry;
import app.face.camera.core.CameraReleaseTask;
import app.face.camera.core.CameraStartTask;
import app.face.camera.core.CameraStopTask;
import app.face.camera.core.config.CameraEventListener;
import app.face.camera.core.config.CameraFeature;
import app.face.camera.core.config.CameraSettings;
import app.face.camera.core.config.CameraUpdateConfig;
import app.face.camera.core.config.option.CameraOption;
import app.face.camera.core.config.option.CameraOptionGroup;
import app.face.camera.core.config.option.CameraOptionSet;
import app.face.camera.core.config.type.CameraFacing;
import app.face.camera.core.config.type.ScaleType;
import app.face.camera.core.error.CameraErrorHandler;
import app.face.camera.core.log.CameraLogger;
import app.face.camera.core.preview.processor.PreviewDataProcessor;

import app.face.verify.R;
import app.face.live.detect.CountdownTimer;
import app.face.live.detect.FaceDetector;
import app.face.live.detect.WakeLockManager;
import app.face.verify.ui.camera.AutoFocusFeature;
import app.face.verify.ui.camera.ExposureFeature;
import app.face.verify.ui.camera.SharpnessFeature;
import app.face.verify.ui.camera.WhiteBalanceFeature;
import app.face.verify.ui.camera.ZoomFeature;
import app.face.ui.HomeKeyWatcher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the status listener for its own FaceVerifyStatus and as the VerifyCallback the detection
 * side calls back into; most fields are public so the helper listeners and runnables built with
 * this fragment can read and write them directly.
 */
public class FaceLiveFragment extends FaceBaseFragment implements FaceVerifyStatus.StatusListener,VerifyCallback {

    public static final String TAG = FaceLiveFragment.class.getSimpleName();
    /**
     * SDK singleton fetched in onCreate; it holds the session settings, the light threshold, the
     * file paths to upload and the listener that receives the final result.
     */
    public WbCloudFaceVerifySdk verifySdk;
    public PreviewFrameLayout previewLayout;
    public FaceVerifyStatus verifyStatus;
    public Sensor lightSensor;
    public SensorManager sensorManager;
    public String lightLux;
    public String liveRate;
    public String similarity;
    /**
     * Result fields copied verbatim into resultBundle or WbFaceVerifyResult by showSuccessPage and
     * showFailPage, so they must be set before either runs.
     */
    public String sign = null;
    /**
     * Starts at "1"; every failing branch of handleError sets it to "0" before the fail page reads
     * it.
     */
    public String isRetry = "1";
    public String faceCode = null;
    public String faceMsg = null;
    public String faceShowMsg = null;
    /**
     * One bundle is reused for every result page, so keys written by an earlier page stay unless
     * overwritten.
     */
    public Bundle resultBundle = new Bundle();
    /**
     * Half of the upload gate in isUploadReady; it must be true together with hasUploadResult
     * before the status can move to UPLOAD.
     */
    public boolean canUpload;
    /**
     * Engine result string set by onUpload, or by onError for the codes that still upload; each
     * FaceLiveCallback copies the value current when it is constructed.
     */
    public String uploadPayload;
    public boolean hasUploadResult;
    /**
     * Both timers are cancelled and set to null in onStop, so a timer firing after that cannot act
     * on a stopped session.
     */
    public CountdownTimer uploadTask;
    public CountdownTimer detectTask;
    /**
     * Acquired in onResume and released in onPause, so it is held only while the fragment is in
     * the foreground.
     */
    public WakeLockManager timeoutTimer = new WakeLockManager(120000);
    public WeCameraView cameraView;
    public CameraController cameraController;

    public HomeKeyWatcher homeKeyWatcher;

    /**
     * True while the low-light hint is visible; the sensor listener posts a visibility change only
     * when this flips, not on every reading.
     */
    public boolean isTooDark;
    public int lastErrorCode = -1;

    public double luxValue = 0.0;

    public boolean isVoiceMuted;

    public boolean isPreviewing;

    /**
     * Set by the default branch of handleError; from then on camera open or preview errors (-1,
     * -2) are only logged instead of ending the session.
     */
    public boolean isCameraError = false;
    public YTPreviewMask previewMask;

    public String lastMessage;

    /**
     * Current preview size; yuvToBitmap and the metering-area mapping both depend on it matching
     * the frames delivered.
     */
    public int previewWidth;
    public int previewHeight;
    public int rotationDegrees;
    public int screenOrientation;

    public CameraListener cameraListener;
    public List<Camera.Area> meteringAreas;

    /**
     * Created once in initFaceEngine; previewHandler posts work onto this thread's looper.
     */
    public YTPreviewHandlerThread previewThread;
    public Handler previewHandler;
    public boolean isDetecting;
    public FaceDetector faceDetector;

    public TextView luxText;
    public TextView pyrText;
    public TextView percentText;

    public View commandView;
    public TextView tipText;
    public View lightView;
    public ImageView backImage;
    public LinearLayout bottomTipLayout;
    public ImageView lightIcon;

    /**
     * Last mask state passed to onMaskStateChanged; it is stored even when no camera controller
     * exists yet.
     */
    public int detectionState;

    /**
     * Owned by releaseSoundPool, which stops and frees it under the fragment's lock and then
     * clears the reference.
     */
    public SoundPool soundPool;
    public int soundId;

    public int retryCount = 0;

    public static int sCounter = 0;

    public static long sLastTimestamp = 0L;

    /**
     * Read from the fragment arguments in onCreate; stays false when no arguments are passed.
     */
    public boolean isTryAgain;

    /**
     * Single holder reused by setError and reset to code 0 in initViews; handleError reads it
     * right after it is filled.
     */
    public ErrorInfo errorInfo = new ErrorInfo();

    /**
     * Empty delegate that initViews installs as CameraLogger.delegate.
     */
    public CameraLogger.LogDelegate cameraLogger = new CameraLogger.LogDelegate() {};

    /**
     * Turns each light reading into the lux value used for upload and, on devices with a light
     * sensor, toggles the low-light hint against the SDK threshold. Example with threshold "50": a
     * reading of 30 compares below, so if the hint is hidden it is posted VISIBLE and isTooDark
     * becomes true; a later reading of 80 compares above, so the hint is posted GONE and isTooDark
     * is cleared. A reading equal to the threshold counts as too dark.
     */
    public SensorEventListener lightSensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Null events and null sensors are logged and, when debug info is enabled, echoed in
            // luxText instead of throwing.
            if (event == null) {
                WLogger.e(TAG, "light event is null");
                if (FaceVerifyConfig.getInstance().displayInfoInUI()) {
                    luxText.setText("light event is null");
                }
                return;
            }

            Sensor sensor = event.sensor;
            if (sensor == null) {
                WLogger.e(TAG, "light event.sensor is null");
                if (FaceVerifyConfig.getInstance().displayInfoInUI()) {
                    luxText.setText("light event.sensor is null");
                }
                return;
            }

            int type = sensor.getType();
            switch (type) {
                case Sensor.TYPE_LIGHT:
                    WLogger.d(TAG, "获取光线强度");
                    float[] values = event.values;
                    // For TYPE_LIGHT the first value is the ambient illuminance in lux.
                    float lux = values[0];
                    WLogger.d(TAG, "lux=" + lux);
                    // Readings above 100000 are capped so both the SDK value and lightLux stay
                    // within that bound.
                    if (lux > 100000) {
                        lux = 100000;
                    }
                    verifySdk.setLux(lux);
                    // The cast truncates, so 123.7 lux is stored as "123"; startFaceUpload
                    // replaces an empty or "0" value with "300".
                    lightLux = String.valueOf((int) lux);
                    if (FaceVerifyConfig.getInstance().displayInfoInUI()) {
                        luxText.setText("lightDiffLux =" + lightLux);
                    }
                    if (verifySdk.isLightSensor()) {
                        WLogger.d(TAG, "有光线传感器，需要比较光线");
                        float curLux = lux;
                        // getLightLux must hold a parseable number; parseFloat throws otherwise
                        // and the reading is lost.
                        float lastLux = Float.parseFloat(verifySdk.getLightLux());

                        // Only a strictly greater reading counts as brighter; zero and negative
                        // results both fall to the dark branch.
                        int compareInt = Float.compare(curLux, lastLux);
                        if (compareInt > 0) {
                            // Already bright, so nothing to post; this early return keeps repeated
                            // bright readings from flooding the UI thread.
                            if (!isTooDark) {
                                return;
                            }
                            WLogger.d(TAG, "光线由暗变亮了");
                            ThreadOperate.runOnUiThread(new SetVisibilityRunnable(FaceLiveFragment.this, View.GONE));
                            isTooDark = false;
                        } else {
                            WLogger.i(TAG, "太暗或不均匀");
                            // Already marked dark, so the hint is not posted again.
                            if (isTooDark) {
                                return;
                            }
                            ThreadOperate.runOnUiThread(new SetVisibilityRunnable(FaceLiveFragment.this, View.VISIBLE));
                            isTooDark = true;
                        }
                    } else {
                        WLogger.d(TAG, "没有光线传感器，不比较光线");

                    }

                    break;
            }
        }


        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Ends a successful session: it does nothing if the activity is gone or finishing, encodes the
     * payload as Base64, then either opens the result page with the stored result fields or, when
     * the SDK hides that page, reports success to the result listener and finishes the activity.
     * Unlike showFailPage it does not set the status to FINISHED.
     */
    public static void showSuccessPage(FaceLiveFragment fragment, String payload) {
        if (fragment.getActivity() == null) {
            WLogger.d(TAG, "successToResultPage Activity is null");
            return;
        }
        if (fragment.getActivity().isFinishing()) {
            WLogger.d(TAG, "successToResultPage Activity is finishing!");
            return;
        }
        WLogger.d(TAG, "successToResultPage");

        String base64code;
        try {
            // A null payload throws inside this try, so the image string sent on becomes null
            // instead of the call failing. Base64.DEFAULT inserts line breaks in long output.
            base64code = Base64.encodeToString(payload.getBytes(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            WLogger.e(TAG, "返回base64 string exception：" + e.getMessage());
            base64code = null;
        }

        // The bundle keys, including the spelling "similiraty", must match what the result page
        // reads.
        if (fragment.verifySdk.isShowSuccessPage()) {
            fragment.resultBundle.putBoolean("FACE_UPLOAD_VERIFY_SUCCESS", true);
            fragment.resultBundle.putBoolean("faceLocalError", false);
            fragment.resultBundle.putString("faceCode", fragment.faceCode);
            fragment.resultBundle.putString("faceMsg", fragment.faceMsg);
            fragment.resultBundle.putString("sign", fragment.sign);
            fragment.resultBundle.putString("isRetry", fragment.isRetry);
            fragment.resultBundle.putString("liveRate", fragment.liveRate);
            fragment.resultBundle.putString("similiraty", fragment.similarity);
            fragment.resultBundle.putString("userImageString", base64code);

            ((FaceVerifyActivity) fragment.getActivity()).showPage(
                    FaceVerifyActivity.Page.FaceResultFragment, fragment.resultBundle);
            return;
        }
        // The SDK is marked finished before the listener runs, so the listener already sees a
        // completed verification.
        fragment.verifySdk.setIsFinishedVerify(true);
        if (fragment.verifySdk.getWbFaceVerifyResultListener() != null) {
            WbFaceVerifyResult result = new WbFaceVerifyResult();
            result.setIsSuccess(true);
            result.setOrderNo(fragment.verifySdk.getOrderNo());
            result.setSign(fragment.sign);
            result.setLiveRate(fragment.liveRate);
            result.setSimilarity(fragment.similarity);
            result.setUserImageString(base64code);
            result.setError(null);
            fragment.verifySdk.getWbFaceVerifyResultListener().onFinish(result);
        }
        // Checked again because the listener call above may have changed the activity's state.
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }

    /**
     * Converts one NV21 preview frame into a Bitmap by compressing it to JPEG at quality 90 in
     * memory and decoding the bytes back. The array must be an NV21 frame of exactly previewWidth
     * by previewHeight, which is width × height × 3 / 2 bytes, e.g. 460800 for 640 × 480. The
     * decode returns null if the JPEG cannot be read, and errors while closing the stream are only
     * printed.
     */
    public final Bitmap yuvToBitmap(byte[] data) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.reset();
        Rect rect = new Rect(0, 0, previewWidth, previewHeight);
        new YuvImage(data, ImageFormat.NV21, previewWidth, previewHeight, null).compressToJpeg(rect, 90, stream);
        Bitmap bitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size());
        try {
            stream.reset();
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Prepares the face engine: it sets loose time regulation, routes engine logs to WLogger,
     * builds the upload and camera-parameter listeners, and starts the preview handler thread that
     * uses them. Called from onCreate only after the model has loaded.
     */
    public final void initFaceEngine() {
        YoutuFaceReflect.getInstance().FRSetTimeRegulationStrength(YoutuFaceReflect.TIME_REGULATION_LOOSE);
        YTFaceLiveLogger.enableLog();
        YTFaceLiveLogger.setLog(new YoutuLogAdapter());
        YTPreviewHandlerThread.IUploadListener listener = new YTPreviewHandlerThread.IUploadListener() {
            @Override
            public void onError(int i, final String s) {
                WLogger.e(TAG, "on Error:" + i);

                switch (i) {
                    case -1498:
                        faceShowMsg = "疑似攻击行为";
                        faceMsg = "AG_HIGH_COLORTIME";
                        break;
                    case -1497:
                        faceShowMsg = "疑似攻击行为";
                        faceMsg = "AG_INTENSITY_ERROR";
                        break;
                    case -1496:
                        faceShowMsg = "网络开小差了，请重试";
                        faceMsg = "AG_GROUNDTRUTH_BUG";
                        break;
                    case -1495:
                        faceShowMsg = "请勿移动人脸，保持正脸对框";
                        faceMsg = "AG_FACE_OUTOFSCREEN_C";
                        break;
                    case -1494:
                        faceShowMsg = "相机参数设置失败";
                        faceMsg = "AG_DELAY_ERROR";
                        break;
                    case -1493:
                    case -1492:
                        faceShowMsg = "运行资源不足，请清理重试";
                        faceMsg = "AG_NO_FRAMES";
                        break;
                    case -1491:
                        faceShowMsg = "未找到人脸";
                        faceMsg = "AG_NO_FACE";
                        break;
                    case -1490:
                        faceShowMsg = "请勿移动人脸，保持正脸对框";
                        faceMsg = "AG_TIME_MISMATCH";
                        break;
                    case -1450:
                        faceShowMsg = "光线太强，请到室内识别";
                        faceMsg = "AG_HIGH_LIGHT";
                        break;
                    default:
                        break;
                }
                // these codes still go on to upload, all others fail locally
                if (i != -1490
                        && i != -1492
                        && i != -1497
                        && i != -1498
                    && i != -1450
                        ) {
                    // Local failure example: -1491 gives faceCode "41009" and faceMsg
                    // "AG_NO_FACE,-1491", shown under the native-process domain, so faceShowMsg is
                    // the text the user sees.
                    faceCode = "41009";
                    faceMsg = faceMsg + "," + String.valueOf(i);
                    // The fail page is posted to the UI thread and waits one second on the wave
                    // animation before it shows.
                    ThreadOperate.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            previewLayout.dynamicWave.postDelayed(1000, new DynamicWave.Callback() {
                                @Override
                                public void onWaveEnd() {
                                    showFailPage(FaceLiveFragment.this, "WBFaceErrorDomainNativeProcess");
                                }
                            });
                        }
                    });
                } else {
                    // Same handling as onUpload: the payload is kept, and the status moves to
                    // UPLOAD only if canUpload is already true; otherwise only the flags are
                    // stored here.
                    hasUploadResult = true;
                    uploadPayload = s;

                    if (isUploadReady(FaceLiveFragment.this)) {
                        WLogger.d(TAG, "onUpload end go to upload");
                        verifyStatus.setStatus(FaceVerifyStatus.Status.UPLOAD);
                    }
                }
                // Both outcomes then post HideViewRunnable and QuitThreadRunnable to the UI
                // thread, in that order.
                ThreadOperate.runOnUiThread(new HideViewRunnable(FaceLiveFragment.this));
                ThreadOperate.runOnUiThread(new QuitThreadRunnable(FaceLiveFragment.this));

            }

            @Override
            public void onUpload(String s, DataPack dataPack) {
                WLogger.d(TAG, "onUpload");
                uploadPayload = s;
                hasUploadResult = true;
                if (isUploadReady(FaceLiveFragment.this)) {
                    WLogger.d(TAG, "onUpload end go to upload");
                    verifyStatus.setStatus(FaceVerifyStatus.Status.UPLOAD);
                }
                ThreadOperate.runOnUiThread(new HideViewRunnable(FaceLiveFragment.this));
                ThreadOperate.runOnUiThread(new QuitThreadRunnable(FaceLiveFragment.this));
            }
        };

        // Turns the face rectangle the engine reports into one camera metering area so exposure
        // follows the face.
        YTPreviewHandlerThread.ISetCameraParameterListener YTPrivateCameraParameterListener =
                new YTPreviewHandlerThread.ISetCameraParameterListener() {
                    @Override
                    public void onNoFace() {
                        WLogger.e(TAG,
                                "onDrawRect no face ,threadName=" + Thread.currentThread().getName());
                    }

                    @Override
                    public void onSetMeteringAreas(Rect rect, float detectTimestamp, float rgbDelayTimeStamp,
                                                   float diDelayTimestamp) {
                        WLogger.e(TAG,
                                "onDrawRect threadName=" + Thread.currentThread().getName());


                        // The rectangle goes from preview coordinates to screen coordinates, with
                        // the preview height and width passed in that order; getActivity() must
                        // still be attached here.
                        Rect screenRect =
                                YTUtils.trans2ScreenRect(getActivity().getApplicationContext(),
                                        previewHeight, previewWidth, rect);
                        WLogger.e(TAG,
                                "setMeteringAreasIfNeeded*** new screenRect left=" + screenRect.left
                                        + ", top=" + screenRect.top + ",right=" + screenRect.right
                                        + ", bottom=" + screenRect.bottom);

                        // The screen rectangle is then scaled against the preview layout's current
                        // size into the camera's area space.
                        Rect meteringAreaRect =
                                YTUtils.translateToMeteringAreaCoordinate(previewLayout.getWidth(),
                                        previewLayout.getHeight(), screenRect);
                        List<Camera.Area> areaList = new ArrayList<>();
                        // Camera.Area takes coordinates in -1000..1000 and a weight in 1..1000, so
                        // this single area gets the highest weight.
                        areaList.add(new Camera.Area(meteringAreaRect, 1000));
                        WLogger.e(TAG, "setMeteringAreasIfNeeded meteringAreaRect left="
                                + meteringAreaRect.left + ", top=" + meteringAreaRect.top
                                + ",right=" + meteringAreaRect.right + ", bottom=" + meteringAreaRect.bottom);

                        // Metering is applied from the UI thread through MeteringAreaRunnable
                        // rather than from the thread that reported the rectangle.
                        ThreadOperate.runOnUiThread(new MeteringAreaRunnable(FaceLiveFragment.this,
                                areaList));
                    }
                };
        // The null check keeps a second call from starting another thread; the Handler takes
        // previewThread as its Handler.Callback, so messages sent to previewHandler are handled by
        // the thread object on its own looper.
        if (previewHandler == null) {
            previewThread = new YTPreviewHandlerThread("previewThread", listener,
                    YTPrivateCameraParameterListener);
            previewThread.start();
            previewHandler = new Handler(previewThread.getLooper(), previewThread);
        }
    }

    /**
     * Sets up the session in order: arguments, status object, home-key watcher, model load, then
     * engine and light sensor. If the model fails to load, the session ends at once with code
     * 41008 and the activity is finished.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        WLogger.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isTryAgain = getArguments().getBoolean("isTryAgain");
            WLogger.d(TAG, "isTryAgain =" + isTryAgain);
        }

        verifySdk = WbCloudFaceVerifySdk.getInstance();
        verifyStatus = new FaceVerifyStatus(this);
        // The receiver is an inner instance of the watcher; onResume registers it and onPause
        // unregisters it, so the two must stay paired.
        homeKeyWatcher = new HomeKeyWatcher(getActivity().getApplicationContext());
        HomeKeyHandler handler = new HomeKeyHandler(verifySdk, getActivity(), verifyStatus);
        homeKeyWatcher.listener = handler;
        homeKeyWatcher.receiver = homeKeyWatcher.new HomeKeyReceiver();

        String ytModelLoc = verifySdk.getYtModelLoc();
        FaceVerifyConfig.getInstance().setNeedDetectFaceInReflect(true);

        // Screen brightness is raised to the value 255 for the whole session.
        YTUtils.setAppBrightness(getActivity(), 255);
        boolean initModel;
        // A model location set on the SDK takes precedence; without one the model is loaded from
        // the app's assets.
        if (ytModelLoc != null) {
            WLogger.d(TAG, "YTModelLoc=" + ytModelLoc);
            initModel = YTUtils.initModel(getActivity().getApplicationContext(), ytModelLoc);
        } else {
            WLogger.d(TAG, "use assets YTModelLoc");
            initModel = YTUtils.initModel(getActivity().getApplicationContext());
        }

        // The engine and light sensor are set up only if the model loads. Without them,
        // isLightSensor is cleared.
        if (initModel) {
            //init face engine
            initFaceEngine();
            // The sensor manager is fetched only on this path; on the failure path isLightSensor
            // is false, which keeps onPause and onResume from touching the null manager.
            sensorManager = (SensorManager) getActivity().getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
            lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            if (lightSensor == null) {
                WLogger.e(TAG, "this phone does not have light sensor!");
                verifySdk.setLightSensor(false);
            } else {
                WLogger.d(TAG, "this phone has light sensor!");
                verifySdk.setLightSensor(true);
            }

        } else {
            // FINISHED is set first so the later onStart and onResume skip starting the camera and
            // entering PREVIEW.
            verifyStatus.setStatus(FaceVerifyStatus.Status.FINISHED);
            verifySdk.setLightSensor(false);
            verifySdk.setIsFinishedVerify(true);
            if (verifySdk.getWbFaceVerifyResultListener() != null) {
                WbFaceVerifyResult result = new WbFaceVerifyResult();
                result.setIsSuccess(false);
                result.setOrderNo(verifySdk.getOrderNo());
                result.setSign(null);
                WbFaceError error = new WbFaceError();
                // The description string is passed to the listener as it stands.
                String errorLog = "\u521d\u59cb\u5316\u6a21\u578b\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5";
                error.setDomain("WBFaceErrorDomainNativeProcess");
                error.setCode("41008");
                error.setDesc(errorLog);
                error.setReason("初始化模型失败");
                result.setError(error);
                verifySdk.getWbFaceVerifyResultListener().onFinish(result);
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }
    /**
     * Hides the detection view, quits the preview thread (both posted to the UI thread) and frees
     * the sound pool.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        WLogger.i(TAG, "onDestroy");
        ThreadOperate.runOnUiThread(new HideViewRunnable(this));

        ThreadOperate.runOnUiThread(new QuitThreadRunnable(this));
        releaseSoundPool();
    }

    /**
     * Undoes what onResume set up: the home-key receiver, the held timer and the light listener,
     * plus any loaded sound.
     */
    @Override
    public void onPause() {
        WLogger.d(TAG, "onPause");
        super.onPause();
        releaseSoundPool();
        HomeKeyWatcher watcher = this.homeKeyWatcher;
        if (watcher != null) {
            HomeKeyWatcher.HomeKeyReceiver receiver = watcher.receiver;
            if (receiver != null) {
                // Unregistering is safe to pair with onResume only because both test the same
                // receiver field; an unregistered receiver would make this call throw.
                watcher.context.unregisterReceiver(receiver);
            }
        }
        timeoutTimer.release2();
        if (verifySdk.isLightSensor()) {
            WLogger.d(TAG, "unregister light listener");
            sensorManager.unregisterListener(lightSensorListener);
        }
    }

    /**
     * Runs on each return to the foreground: takes key focus so BackKeyListener2 receives back
     * presses, re-registers the home-key receiver, sensor and timer, and moves the status to
     * PREVIEW unless the session has already ended.
     */
    @Override
    public void onResume() {
        super.onResume();
        WLogger.d(TAG, "onResume");

        // getView() must be non-null here; focus in touch mode is needed for the view to receive
        // key events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new BackKeyListener2(this));
        HomeKeyWatcher watcher = this.homeKeyWatcher;
        if (watcher != null) {
            HomeKeyWatcher.HomeKeyReceiver receiver = watcher.receiver;
            if (receiver != null) {
                watcher.context.registerReceiver(receiver, watcher.filter, null, null);
            }
        }
        timeoutTimer.acquire2(getActivity().getApplicationContext());
        if (verifySdk.isLightSensor()) {
            WLogger.d(TAG, "register light listener");
            // SENSOR_DELAY_UI asks for a rate suited to updating the UI; the listener keeps
            // running until onPause unregisters it.
            sensorManager.registerListener(lightSensorListener, lightSensor, SensorManager.SENSOR_DELAY_UI);
            if (FaceVerifyConfig.getInstance().displayInfoInUI()) {
                luxText.setText("已注册light sensorManager");
            }
        }
        FaceVerifyStatus.Status status = verifyStatus.status;
        if (status != null && status.equals(FaceVerifyStatus.Status.FINISHED)) {
            WLogger.e(TAG, "already finished!");
        } else {
            verifyStatus.setStatus(FaceVerifyStatus.Status.PREVIEW);
        }
    }

    /**
     * Submits the camera start to the controller's shared executor unless the session is already
     * FINISHED.
     */
    @Override
    public void onStart() {
        WLogger.d(TAG, "onStart");
        super.onStart();
        FaceVerifyStatus.Status status = verifyStatus.status;
        if (status != null && status.equals(FaceVerifyStatus.Status.FINISHED)) {
            WLogger.e(TAG, "already finished!");
            return;
        }
        if (cameraController != null) {
            CameraController.executor.submit(new CameraStartTask(cameraController));
        }

    }

    /**
     * Shuts the session down: the camera stop, listener removal and release are issued in that
     * order (stop and release through the executor), then the status becomes FINISHED, the
     * detector is detached and both timers are cancelled. Because FINISHED is set here, a later
     * onStart or onResume will not restart the camera.
     */
    @Override
    public void onStop() {
        WLogger.i(TAG, "onStop");
        super.onStop();
        if (cameraController != null) {
            CameraController.executor.submit(new CameraStopTask(cameraController));
            CameraListenerRegistry registry = cameraController.listenerRegistry;
            if (cameraListener != null && registry.listeners.contains(cameraListener)) {
                registry.listeners.remove(cameraListener);
            }
            CameraController.executor.submit(new CameraReleaseTask(cameraController));
        }
        verifyStatus.setStatus(FaceVerifyStatus.Status.FINISHED);
        // faceDetector must exist here; initViews creates it. Clearing faceLiveView drops the
        // detector's reference back to this fragment.
        faceDetector.isFinishing = true;
        faceDetector.faceLiveView = null;
        if (detectTask != null) {
            detectTask.cancel();
            detectTask = null;
        }
        if (uploadTask != null) {
            uploadTask.cancel();
            uploadTask = null;
        }
        releaseSoundPool();
    }

    /**
     * Scales a rectangle about the origin by layout width divided by aspect ratio. With a width of
     * 1080 and the 4:3 ratio set in initViews the factor is 810, so (0,0,1,1) maps to
     * (0,0,810,810).
     */
    public RectF mapToPreviewRect(Rect rect) {
        Matrix matrix = new Matrix();
        float ratio = previewLayout.getWidth() / previewLayout.aspectRatio;
        matrix.postScale(ratio, ratio, 0.0f, 0.0f);
        RectF calRect = new RectF(rect);
        matrix.mapRect(calRect);
        return calRect;
    }

    /**
     * Stores the code and message in the shared errorInfo and handles them at once on the calling
     * thread.
     */
    public final void setError(int errorCode, String errorMessage) {
        errorInfo.errorCode = errorCode;
        errorInfo.errorMessage = errorMessage;
        WLogger.e(TAG,errorMessage);
        handleError(errorInfo);
    }

    /**
     * Maps camera and recording error codes to result fields and ends the session; it does nothing
     * once the fragment is detached. -60 and -1/-2 give 41003, -50 gives 41006, and -10, -20 and
     * -21 give 41004 only when the SDK checks video; otherwise those three are ignored. Every
     * other code only sets isCameraError, after which -1/-2 are logged instead of failing.
     */
    public void handleError(ErrorInfo errorInfo) {
        if (getActivity() == null) {
            return;
        }

        switch (errorInfo.errorCode) {
            case -60:
                faceCode = "41003";
                faceMsg = "reconnect camera failed,"+errorInfo.errorMessage;
                faceShowMsg = getStringById(R.string.wbcf_reconncet_camera_failed);
                isRetry = "0";
                WLogger.e(TAG, faceShowMsg+": "+errorInfo.errorMessage);
                onCameraFail("WBFaceErrorDomainNativeProcess");
                break;
            case -50:
                faceCode = "41006";
                faceMsg = "RECORD_FILE_TOO_BIG,"+errorInfo.errorMessage;
                faceShowMsg = "视频大小不满足要求";
                isRetry = "0";
                WLogger.e(TAG, faceShowMsg + ": "+errorInfo.errorMessage);
                onCameraFail("WBFaceErrorDomainNativeProcess");
                break;
            case -2:
            case -1:
                // The first open or preview failure ends the session; after an unmapped error has
                // set isCameraError, this branch only logs.
                if (!isCameraError){
                    faceCode = "41003";
                    faceMsg = "open/preview failed,"+errorInfo.errorMessage;
                    faceShowMsg = getStringById(R.string.wbcf_open_camera_permission);
                    isRetry = "0";
                    WLogger.e(TAG, faceShowMsg + ": "+errorInfo.errorMessage);
                    onCameraFail("WBFaceErrorDomainNativeProcess");
                } else {
                    WLogger.w(TAG,"restart camera error");
                }
                break;
            case -20:
            case -10:
                // Recording errors are ignored unless the SDK is set to check video.
                if (!verifySdk.isCheckVideo()) {
                    return;
                }
                faceCode = "41004";
                faceMsg = "FILE_IO_FAILED/MEDIA_RECORD_FAILED,"+errorInfo.errorMessage;
                faceShowMsg = getStringById(R.string.wbcf_video_record_failed);
                isRetry = "0";
                WLogger.e(TAG, faceShowMsg + ": "+errorInfo.errorMessage);
                onCameraFail("WBFaceErrorDomainNativeProcess");
                break;
            case -21:
                if (!verifySdk.isCheckVideo()) {
                    return;
                }
                faceCode = "41004";
                faceMsg = "RECORD_START_FAILED,"+errorInfo.errorMessage;
                faceShowMsg = getStringById(R.string.wbcf_video_record_failed);
                isRetry = "0";
                WLogger.e(TAG, faceShowMsg + ": "+errorInfo.errorMessage);
                onCameraFail("WBFaceErrorDomainNativeProcess");
                break;
            default:
                isCameraError = true;
                break;
        }
    }

    /**
     * Sends the collected result to the comparison service. When compareType is "sourceImage" the
     * request also carries the source photo; otherwise the path is facecompare, or the live-upload
     * path for "none". Any failure shows the fail page with code 51100 after a one-second wave
     * delay; a success is handed to a reply handler after the same delay. verifyStatus.status and
     * compareType must be non-null.
     */
    public final void startFaceUpload(boolean isOnlyOnePhoto) {
        if (verifyStatus.status.equals(FaceVerifyStatus.Status.FINISHED)) {
            WLogger.d(TAG, "On finish Step,No more works!");
            return;
        }
        WLogger.d(TAG, "startFaceUplaod!");
        String videoPath = verifySdk.getVideoPath();
        String picPath = verifySdk.getPicPath();
        WLogger.d("livili", "startFaceUplaod! upload pic path:" + picPath);

        String lightDiffScore = verifySdk.getLightDiffScore();
        // An empty or "0" light value, e.g. before any sensor reading, is sent as "300".
        if (TextUtils.isEmpty(lightLux) || lightLux.equals("0")) {
            WLogger.w(TAG, "lightDiffLux is null/zero! set default value!");
            lightLux = "300";
        }

        String compareType = verifySdk.getCompareType();
        boolean desensitizationMode = verifySdk.isDesensitizationMode();
        if (compareType.equals("sourceImage")) {
            String LiveDiffPath = "api/lightdiff/facecompare";
            GetFaceCompareResultReflectMode
                    .requestSrcExec(LiveDiffPath, desensitizationMode, verifySdk.getSrcPhotoType(),
                            verifySdk.getSrcPhotoString(),
                            isOnlyOnePhoto, verifySdk.isHasUserInfo(), picPath, videoPath,
                            uploadPayload, lightLux, lightDiffScore, new FaceLiveCallback() {
                        @Override
                        public void onStart(WeReq request) {

                        }

                        @Override
                        public void onFailed(WeReq request, int httpStatus, final int code,
                                             final String msg, IOException e) {
                            WLogger.e(TAG, "upload onfailed！" + msg);
                            previewLayout.dynamicWave.postDelayed(1000,new DynamicWave.Callback() {
                                @Override
                                public void onWaveEnd() {
                                    faceCode = "51100";
                                    // With code 500 and msg "x" this yields "code=500msg=x", which
                                    // is used as both the reason and the description, since the
                                    // domain is not the native-process one.
                                    faceMsg =
                                            "code=" + code + "msg=" + msg;
                                    showFailPage(FaceLiveFragment.this, "WBFaceErrorDomainCompareNetwork");
                                }
                            });
                        }

                        @Override
                        public void onSuccess(WeReq request,
                                              final Object object) {
                            final GetFaceCompareResultReflectMode.GetResultReflectModeResponse response =
                                    (GetFaceCompareResultReflectMode.GetResultReflectModeResponse) object;
                            WLogger.d(TAG, "upload onSuccess！");
                            // The source-image branch hands the response to ReflectModeCallback;
                            // the other branch uses ReflectResultHandler.
                            previewLayout.dynamicWave.postDelayed(1000,new ReflectModeCallback(this, response));
                        }


                        @Override
                        public void onFinish() {

                        }
                    });
        } else {
            String LiveDiffPath = "api/lightdiff/facecompare";
            // Any other compareType keeps the facecompare path and is passed to requestExec as it
            // stands.
            if (compareType.equals("none")) {
                LiveDiffPath = "api/lightdifflive/upload";
            }
            GetFaceCompareResultReflectMode.requestExec(LiveDiffPath, compareType, desensitizationMode,
                    isOnlyOnePhoto, picPath, videoPath,
                    uploadPayload, lightLux, lightDiffScore, new FaceLiveCallback() {
                        @Override
                        public void onStart(WeReq request) {

                        }

                        @Override
                        public void onFailed(WeReq request, int httpStatus, final int code,
                                             final String msg, IOException e) {
                            WLogger.e(TAG, "upload onFailed！" + msg);
                            previewLayout.dynamicWave.postDelayed(1000,new DynamicWave.Callback() {
                                @Override
                                public void onWaveEnd() {
                                    faceCode = "51100";
                                    faceMsg =
                                            "code=" + code + "msg=" + msg;
                                    showFailPage(FaceLiveFragment.this, "WBFaceErrorDomainCompareNetwork");
                                }
                            });
                        }

                        @Override
                        public void onSuccess(
                                WeReq request,
                                final Object object) {
                            final GetFaceCompareResultReflectMode.GetResultReflectModeResponse response =
                                    (GetFaceCompareResultReflectMode.GetResultReflectModeResponse) object;
                            WLogger.d(TAG, "upload onSuccess");
                            previewLayout.dynamicWave.postDelayed(1000,new ReflectResultHandler(this, response));
                        }


                        @Override
                        public void onFinish() {

                        }
                    });
        }

    }

    /**
     * Reacts to the preview mask's stage: states 0, 1 and 2 each push a camera config update
     * carrying one start, delay or end listener; any other value is only recorded. It returns
     * before any update while there is no camera controller.
     */
    public static void onMaskStateChanged(FaceLiveFragment fragment, int state) {
        fragment.detectionState = state;
        if (fragment.cameraController == null) {
            return;
        }
        if (state == 0) {
            WLogger.d(TAG, "IYTMaskStateListener.STATE_START，mWeCamera.updateConfig");
            CameraController controller = fragment.cameraController;
            ArrayList<CameraEventListener> listeners = new ArrayList<>();
            MaskStartConfigListener startListener = new MaskStartConfigListener(fragment);
            if (!listeners.contains(startListener)) {
                listeners.add(startListener);
            }
            controller.updateConfig(new CameraUpdateConfig(null, null, listeners));
        } else if (state == 1) {
            WLogger.d(TAG, "IYTMaskStateListener.STATE_DETECT_DELAY，mWeCamera.updateConfig");
            CameraController controller = fragment.cameraController;
            ArrayList<CameraEventListener> listeners = new ArrayList<>();
            MaskDelayConfigListener delayListener = new MaskDelayConfigListener(fragment);
            if (!listeners.contains(delayListener)) {
                listeners.add(delayListener);
            }
            controller.updateConfig(new CameraUpdateConfig(null, null, listeners));
            // time in microseconds, split into seconds and remaining microseconds
            long micros = System.nanoTime() / 1000L;
            Timeval timeval = new Timeval(micros / 1000000L, (int) (micros % 1000000L));
            YoutuFaceReflect.getInstance().FRSetISOchangeTime(timeval);
            YoutuFaceReflect.getInstance().FRSetDoingDelayCalc(true);
        } else if (state == 2) {
            WLogger.d(TAG, "IYTMaskStateListener.STATE_END，mWeCamera.updateConfig");
            CameraController controller = fragment.cameraController;
            ArrayList<CameraEventListener> listeners = new ArrayList<>();
            MaskEndConfigListener endListener = new MaskEndConfigListener(fragment);
            if (!listeners.contains(endListener)) {
                listeners.add(endListener);
            }
            controller.updateConfig(new CameraUpdateConfig(null, null, listeners));
        }
    }

    /**
     * Ends a failed session: it does nothing if the activity is gone or finishing, otherwise it
     * sets FINISHED and either opens the result page or reports to the listener and finishes the
     * activity. Only the native-process domain marks the error as local and passes faceShowMsg on.
     */
    public static void showFailPage(FaceLiveFragment fragment, final String failDomain) {
        if (fragment.getActivity() == null) {
            WLogger.d(TAG, "failToResultPage Activity is null");
            return;
        }
        if (fragment.getActivity().isFinishing()) {
            WLogger.d(TAG, "failToResultPage Activity is finishing!");
            return;
        }
        WLogger.d(TAG, "failToResultPage goToResultPage");
        fragment.verifyStatus.setStatus(FaceVerifyStatus.Status.FINISHED);
        if (fragment.verifySdk.isShowFailPage()) {
            fragment.resultBundle.putBoolean("FACE_UPLOAD_VERIFY_SUCCESS", false);
            if (failDomain.equals("WBFaceErrorDomainNativeProcess")) {
                fragment.resultBundle.putBoolean("faceLocalError", true);
                fragment.resultBundle.putString("faceShowMsg", fragment.faceShowMsg);
            } else {
                fragment.resultBundle.putBoolean("faceLocalError", false);
            }
            fragment.resultBundle.putString("faceCode", fragment.faceCode);
            fragment.resultBundle.putString("faceMsg", fragment.faceMsg);
            fragment.resultBundle.putString("sign", fragment.sign);
            fragment.resultBundle.putString("liveRate", fragment.liveRate);
            fragment.resultBundle.putString("similiraty", fragment.similarity);
            fragment.resultBundle.putString("isRetry", fragment.isRetry);
            ((FaceVerifyActivity) fragment.getActivity()).showPage(
                    FaceVerifyActivity.Page.FaceResultFragment, fragment.resultBundle);
        } else {
            fragment.verifySdk.setIsFinishedVerify(true);
            if (fragment.verifySdk.getWbFaceVerifyResultListener() != null) {
                WbFaceVerifyResult result = new WbFaceVerifyResult();
                result.setIsSuccess(false);
                result.setOrderNo(fragment.verifySdk.getOrderNo());
                result.setSign(fragment.sign);
                result.setLiveRate(fragment.liveRate);
                result.setSimilarity(fragment.similarity);
                WbFaceError error = new WbFaceError();
                error.setDomain(failDomain);
                error.setCode(fragment.faceCode);
                // For the native-process domain the user-facing faceShowMsg becomes the
                // description, while faceMsg stays the reason in every case.
                String desc = fragment.faceMsg;
                if (failDomain.equals("WBFaceErrorDomainNativeProcess")) {
                    desc = fragment.faceShowMsg;
                }
                error.setDesc(desc);
                error.setReason(fragment.faceMsg);
                result.setError(error);
                fragment.verifySdk.getWbFaceVerifyResultListener().onFinish(result);
            }
            if (fragment.getActivity() != null) {
                fragment.getActivity().finish();
            }
        }
    }

    /**
     * Builds the screen and the camera: it inflates the layout, places the tip and light views
     * against the head border, applies the colour mode, creates the face detector, then configures
     * the front camera's features and listeners and registers the open listener.
     */
    @Override
    public void initViews() {
        WLogger.d(TAG, "setFragmentView");
        addLayout(R.layout.wbcf_fragment_face_live);
        titleBar.setVisibility(View.GONE);
        // Makes the back button clickable; onClick handles its id.
        findClickableView(R.id.wbcf_back_rl);

        previewLayout = (PreviewFrameLayout) findView(R.id.wbcf_live_preview_layout);
        if (FaceVerifyConfig.getInstance().displayInfoInUI()) {
            previewLayout.headBorderView.displayInfo = true;
        }
        previewMask = findView(R.id.wbcf_live_preview_mask);
        luxText = findView(R.id.luxTv);
        pyrText = findView(R.id.pyrTv);
        percentText = findView(R.id.percentTv);

        HeadBorderView headBorder = previewLayout.headBorderView;
        int borderColor = getActivity().getResources().getColor(R.color.wbcf_white);
        headBorder.borderPaint.setColor(borderColor);
        // The preview keeps a 4:3 ratio, which mapToPreviewRect divides by.
        previewLayout.setAspectRatio(4.0 / 3.0d);
        commandView = findView(R.id.wbcf_command_height);
        int preLeft = commandView.getLeft();


        RelativeLayout.LayoutParams commandRl = (RelativeLayout.LayoutParams) commandView.getLayoutParams();
        int borderTop = HeadBorderView.getBorderRect(getActivity()).top;
        WLogger.d(TAG, "origin top=" + borderTop);
        // The command view sits 11% above the border top: a top of 400 gives a distance of 44 and
        // a final top of 356.
        int distance = (int) (borderTop * 0.11f);
        int finalTop = borderTop - distance;
        WLogger.d(TAG, "distance=" + distance + "; final top=" + finalTop);
        // Left, right and bottom margins are taken from the view's current position values, so
        // only the top is computed.
        commandRl.setMargins(preLeft, finalTop, commandView.getRight(), commandView.getBottom());
        commandView.setLayoutParams(commandRl);

        tipText = findView(R.id.wbcf_live_tip_tv);

        lightView = findView(R.id.wbcf_light_height);
        int lightLeft = lightView.getLeft();
        RelativeLayout.LayoutParams lightRl = (RelativeLayout.LayoutParams) lightView.getLayoutParams();
        // The light hint starts at the border's bottom edge.
        int lightTop = HeadBorderView.getBorderRect(getActivity()).bottom;
        WLogger.d(TAG, "light top=" + lightTop);
        lightRl.setMargins(lightLeft, lightTop, lightView.getRight(), lightView.getBottom());
        lightView.setLayoutParams(lightRl);

        bottomTipLayout = findView(R.id.wbcf_bottom_tip);
        backImage = findView(R.id.wbcf_live_back);
        lightIcon = findView(R.id.wbcf_light_icon);

        // getColorMode must be non-null. "white" swaps the gradient for a solid white background
        // and tints the back and light icons; "custom" only swaps the background.
        if (verifySdk.getColorMode().equals("white")) {
            HeadBorderView border = previewLayout.headBorderView;
            int bgColor = getColorById(R.color.wbcf_white);
            border.gradientShader = null;
            border.backgroundPaint.setShader(null);
            border.backgroundPaint.setColor(bgColor);
            // mutate() gives this drawable its own state, so the tint does not change other users
            // of the same resource.
            Drawable backDrawable = androidx.core.graphics.drawable.DrawableCompat.wrap(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.wbcf_back))
                    .mutate();
            backDrawable.setTint(getColorById(R.color.wbcf_black_text));
            backImage.setImageDrawable(backDrawable);

            Drawable lightDrawable = androidx.core.graphics.drawable.DrawableCompat.wrap(getActivity()
                    .getDrawable(R.drawable.wbcf_light_icon)).mutate();
            lightDrawable.setTint(getColorById(R.color.wbcf_light_tint_color));
            lightIcon.setImageDrawable(lightDrawable);
        } else if (verifySdk.getColorMode().equals("custom")) {
            HeadBorderView border = previewLayout.headBorderView;
            int bgColor = getColorById(R.color.wbcf_custom_verify_bg);
            border.gradientShader = null;
            border.backgroundPaint.setShader(null);
            border.backgroundPaint.setColor(bgColor);
        }

        WeMediaManager.getInstance().init(getActivity().getApplicationContext());

        cameraView = previewLayout.cameraView;
        // A new screen starts with no error recorded.
        errorInfo.errorCode = 0;
        errorInfo.errorMessage = null;

        NoFaceListener listener = new NoFaceListener(this);
        // The detector receives the shared status and this fragment, which onStop later detaches.
        faceDetector = new FaceDetector(getActivity().getApplicationContext(), listener);
        faceDetector.verifyStatus = verifyStatus;
        faceDetector.faceLiveView = this;
        faceDetector.liveCheck.DoDetectionInit();

        WLogger.d(TAG, "initCamera");
        PreviewFrameListener previewFrameListener = new PreviewFrameListener(this);
        WLogger.d(TAG, "初始化相机错误回调");
        ErrorListener errorListener = new ErrorListener(this);
        WLogger.d(TAG, "初始化相机配置");
        Context applicationContext = getActivity().getApplicationContext();
        ScaleType defaultScaleType = ScaleType.CROP_CENTER;
        CameraFacing defaultFacing = CameraFacing.BACK;
        CameraFeature[] flashFeatures = {
                new CameraOption<>("red-eye"),
                new CameraOption<>("auto"),
                new CameraOption<>("torch"),
                new CameraOption<>("off")
        };
        CameraOptionGroup flashSelector = new CameraOptionGroup<>(flashFeatures);
        CameraOptionSet zoomSelector = new CameraOptionSet();
        CameraOptionSet exposureSelector = new CameraOptionSet();
        List<CameraEventListener> cameraEventListeners = new ArrayList<>();
        // The controller below is given this front-facing value.
        CameraFacing facing = CameraFacing.FRONT;
        WeCameraView previewView = cameraView;
        if (previewView == null) {
            previewView = null;
        }
        PreviewDataProcessor previewDataProcessor = new PreviewDataProcessor();
        CameraLogger.LogDelegate logDelegate = this.cameraLogger;
        if (logDelegate != null) {
            // CameraLogger.delegate is static, so this replaces any delegate set earlier.
            CameraLogger.delegate = logDelegate;
        }
        // The error listener is also static: the most recently created fragment receives camera
        // errors.
        CameraErrorHandler.errorListener = errorListener;
        ScaleType requestedScaleType = ScaleType.CROP_CENTER;
        ScaleType scaleType = requestedScaleType == null ? defaultScaleType : requestedScaleType;
        CameraFeature[] exposureZoomFeatures = {new ExposureFeature(), new ZoomFeature()};
        CameraOptionGroup exposureZoomSelector = new CameraOptionGroup<>(exposureZoomFeatures);
        CameraFeature[] wbSharpnessFeatures = {new WhiteBalanceFeature(), new SharpnessFeature()};
        CameraOptionGroup wbSharpnessSelector = new CameraOptionGroup<>(wbSharpnessFeatures);
        // Focus candidates are the autofocus feature first, followed by a group of focus modes.
        CameraFeature[] focusFeatures = new CameraFeature[2];
        focusFeatures[0] = new AutoFocusFeature(getActivity());
        CameraFeature[] focusModeFeatures = {
                new CameraOption<>("continuous-video"),
                new CameraOption<>("auto"),
                new CameraOption<>("fixed")
        };
        focusFeatures[1] = new CameraOptionGroup<>(focusModeFeatures);
        CameraOptionGroup focusSelector = new CameraOptionGroup<>(focusFeatures);
        FocusAreaConfigurator focusAreaConfigurator = new FocusAreaConfigurator(this);
        // Listeners run with the config: focus areas first, then the preview format.
        if(!cameraEventListeners.contains(focusAreaConfigurator)){
            cameraEventListeners.add(focusAreaConfigurator);
        }
        PreviewFormatConfigurator previewFormatConfigurator = new PreviewFormatConfigurator(this);
        if(!cameraEventListeners.contains(previewFormatConfigurator)){
            cameraEventListeners.add(previewFormatConfigurator);
        }
        CameraLogger.log("WeCamera", "wecamera version:v1.0.22");
        CameraSettings setting = new CameraSettings();
        setting.features = exposureZoomSelector;
        setting.zoomOptions = zoomSelector;
        setting.exposureOptions = exposureSelector;
        setting.flashOptions = flashSelector;
        setting.focusOptions = focusSelector;
        setting.wbOptions = wbSharpnessSelector;
        setting.zoomLevel = 0f;
        setting.listeners = cameraEventListeners;
        setting.builtInZoomAndExposureSelector = null;
        // The controller gets the preview view, front facing, the settings above and the listener
        // that receives each preview frame.
        cameraController = new CameraController(
                applicationContext,
                previewDataProcessor,
                previewView,
                facing,
                setting,
                scaleType,
                null,
                previewFrameListener
        );
        WLogger.d(TAG, "初始化并注册相机适配器");
        cameraListener = new CameraOpenedListener(this);
        WLogger.d(TAG, " mWeCamera.registerCameraListener");
        // onStop removes this listener from the controller's registry.
        cameraController.registerCameraListener(cameraListener);
    }

    /**
     * Both the engine result and upload permission are needed; either alone leaves the status
     * unchanged.
     */
    public static boolean isUploadReady(FaceLiveFragment fragment) {
        return fragment.hasUploadResult && fragment.canUpload;
    }

    /**
     * Shows the given bitmap blurred behind the preview and reveals the cover view with a fixed
     * ARGB colour, on the UI thread.
     */
    public void showBlurBackground(final Bitmap bitmap) {
        ThreadOperate.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                previewLayout.setBlurImageView(bitmap);
                PreviewFrameLayout layout = previewLayout;
                layout.coverView.setVisibility(View.VISIBLE);
                layout.coverView.setBackgroundColor(-1726803180);
            }
        });
    }

    /**
     * Sets FINISHED on the caller's thread so other paths stop at once, then shows the fail page
     * on the UI thread; the argument is used as the error domain.
     */
    public final void onCameraFail(final String message) {
        verifyStatus.setStatus(FaceVerifyStatus.Status.FINISHED);
        WLogger.d(TAG, "camera fail, need trans thread");
        ThreadOperate.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showFailPage(FaceLiveFragment.this, message);
            }
        });
    }

    /**
     * Called from onPause, onStop and onDestroy; the lock and the null check after release make
     * later calls do nothing. A pool with soundId 0 or less is left as it is.
     */
    public final void releaseSoundPool() {
        synchronized (this) {
            if (soundPool != null && soundId > 0) {
                soundPool.stop(soundId);
                soundPool.release();
                soundPool.setOnLoadCompleteListener(null);
                soundPool = null;
            }
        }
    }

    public void setTipText(final int resId) {
        ThreadOperate.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tipText.setText(resId);
            }
        });
    }

    /**
     * setTextColor takes a resolved ARGB colour, such as getColorById's result, not a resource id.
     */
    public void setTipTextColor(final int colorId) {
        ThreadOperate.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tipText.setTextColor(colorId);
            }
        });
    }

    public void setBorderColor(final int color) {
        ThreadOperate.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                previewLayout.headBorderView.setBorderColor(color);
            }
        });
    }

    /**
     * Returns 0, which is fully transparent, when the fragment is no longer attached.
     */
    public final int getColorById(int resId) {
        if (isAdded()) {
            return getResources().getColor(resId);
        } else {
            WLogger.e(TAG, "the faceRecordFragment is not attached to Activity");
        }
        return 0;
    }

    /**
     * Returns an empty string when the fragment is not attached, so callers never get null.
     */
    public final String getStringById(int resId) {
        if (isAdded()) {
            return getResources().getString(resId);
        } else {
            WLogger.e(TAG, "the faceRecordFragment is not attached to Activity");
        }
        return "";
    }

    /**
     * The back button cancels the session: it reports error 41000 under the native-process domain
     * and finishes the activity; other view ids are ignored.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.wbcf_back_rl) {
            verifyStatus.setStatus(FaceVerifyStatus.Status.FINISHED);
            verifySdk.setIsFinishedVerify(true);
            if (verifySdk.getWbFaceVerifyResultListener() != null) {
                WbFaceVerifyResult result = new WbFaceVerifyResult();
                result.setIsSuccess(false);
                result.setOrderNo(verifySdk.getOrderNo());
                result.setSign(null);
                WbFaceError error = new WbFaceError();
                String errorLog = "用户取消";
                error.setDomain("WBFaceErrorDomainNativeProcess");
                error.setCode("41000");
                error.setDesc(errorLog);
                error.setReason(
                        "左上角返回键：用户验证中取消");
                result.setError(error);
                verifySdk.getWbFaceVerifyResultListener().onFinish(result);
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * Starts the stored sound once its load completes: full volume on both channels, priority 1,
     * no loop, normal rate; it plays the id given at construction, not sampleId.
     */
    public static final class SoundPlayListener implements SoundPool.OnLoadCompleteListener {
        public int soundId;

        public SoundPlayListener(int soundId) {
            this.soundId = soundId;
        }

        @Override
        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            WLogger.d(TAG, "PlayVoice BEGIN");
            soundPool.play(soundId, 1, 1, 1, 0, 1);
        }
    }

    /**
     * Forwards each engine log level to the same level in WLogger.
     */
    public static class YoutuLogAdapter implements YTFaceLiveLogger.IFaceLiveLogger {
        @Override
        public void d(String tag, String msg) {
            WLogger.d(tag, msg);
        }

        @Override
        public void e(String tag, String msg) {
            WLogger.e(tag, msg);
        }

        @Override
        public void i(String tag, String msg) {
            WLogger.i(tag, msg);
        }

        @Override
        public void v(String tag, String msg) {
            WLogger.v(tag, msg);
        }

        @Override
        public void w(String tag, String msg) {
            WLogger.w(tag, msg);
        }
    }

    /**
     * Mutable holder for the last camera error; setError reuses one instance.
     */
    public class ErrorInfo {
        public int errorCode = 0;
        public String errorMessage = null;
    }

    /**
     * Handles the home key for a session: a press ends it with error 41000 under the
     * native-process domain and finishes the activity captured in onCreate, while a long press is
     * only logged.
     */
    public static class HomeKeyHandler implements HomeKeyWatcher.HomeKeyListener {
        public WbCloudFaceVerifySdk verifySdk;
        public Activity activity;
        public FaceVerifyStatus verifyStatus;


        public HomeKeyHandler(WbCloudFaceVerifySdk verifySdk,
                              Activity activity, FaceVerifyStatus verifyStatus) {
            this.verifySdk = verifySdk;
            this.activity = activity;
            this.verifyStatus = verifyStatus;
        }

        @Override
        public void onHomePressed() {
            WLogger.e(TAG, "onHomePressed");

            verifyStatus.setStatus(FaceVerifyStatus.Status.FINISHED);
            verifySdk.setIsFinishedVerify(true);
            if (verifySdk.getWbFaceVerifyResultListener() != null) {
                WbFaceVerifyResult result = new WbFaceVerifyResult();
                result.setIsSuccess(false);
                result.setOrderNo(verifySdk.getOrderNo());
                result.setSign(null);
                WbFaceError error = new WbFaceError();
                String errorLog = "用户取消";
                error.setDomain("WBFaceErrorDomainNativeProcess");
                error.setCode("41000");
                error.setDesc(errorLog);
                error.setReason(
                        "手机home键：用户验证中取消");
                result.setError(error);
                verifySdk.getWbFaceVerifyResultListener().onFinish(result);
            }
            activity.finish();
        }

        @Override
        public void onHomeLongPressed() {
            WLogger.e(TAG, "onHomeLongPressed");
        }
    }

    /** The H.264 file of the recording in progress (CameraOpenedListener); dropped when the face is lost. */
    public String lastResult;
    /** The face's angle handed to the engine with each frame. */
    public double angle;

    /** An upload's reply handler: keeps this fragment and the engine payload it uploaded. */
    public abstract class FaceLiveCallback extends FaceLiveOwner {
        /**
         * Captures uploadPayload as it is when startFaceUpload builds the callback, so later
         * payload changes do not reach this reply.
         */
        public FaceLiveCallback() {
            super(FaceLiveFragment.this, uploadPayload);
        }
    }

    /**
     * Instance form of the static success path, for callers that hold the fragment.
     */
    public void showSuccessPage(String payload) {
        showSuccessPage(this, payload);
    }

    /**
     * Instance form of the static failure path.
     */
    public void showFailPage(String failDomain) {
        showFailPage(this, failDomain);
    }

    /**
     * Forwards a mask state so the camera config and engine timing follow the detection stage.
     */
    public void onDetectionStateChanged(int state) {
        onMaskStateChanged(this, state);
    }
}
