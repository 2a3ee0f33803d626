// Stand-in for the WeBank cloud OCR SDK (WbCloudOcrSdk AAR, not served): only the members this app calls, written for
// this project. The SDK's card scan screen. The camera is a device and hands no frames here: the screen asks for the
// camera permission (the SDK's PermissionListener dialog), opens the camera through the SDK's CameraManager, starts
// the preview (StartPreviewTask), keeps focusing (AutoFocusTask) and gives the frames to the CardScanProcessor; when
// the scan time is up without a reading, ImageCheckTask ends it. Without a camera CameraManager shows the
// go-to-settings dialog. Closing, back or home (HomeKeyHandler) leave with 200101.
package com.webank.mbank.ocr.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.FrameLayout;

import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.mbank.ocr.ui.component.PreviewMaskView;

import java.lang.ref.WeakReference;
import java.util.Timer;

import app.bankcard.CameraManager;
import app.capture.AutoFocusTask;
import app.capture.CloseClickListener;
import app.capture.HomeKeyHandler;
import app.capture.ImageCheckTask;
import app.capture.PermissionListener;
import app.capture.ResultDispatcher;
import app.capture.StartPreviewTask;
import app.capture.widget.HomeKeyWatcher;
import app.ocr.ui.dialog.TwoButtonDialog;

public class CaptureActivity extends Activity {
    public CameraManager cameraManager;
    public TwoButtonDialog dialog;
    public PreviewMaskView tipView;
    public Handler handler;
    public WbCloudOcrSDK result;
    public WbCloudOcrSDK.IDCardScanResultListener resultListener;
    public boolean isBankCard;
    public boolean isSingleSide;
    public boolean shouldFront;
    public boolean editAfterScan;
    public boolean previewStarted;
    public boolean scanFinished;
    /** Tips may change (set once the first tip has been up its time). */
    public boolean tipChangeable;
    public long startTime;
    private HomeKeyWatcher homeKeyWatcher;
    private Timer focusTimer;
    private boolean asked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        result = WbCloudOcrSDK.getInstance();
        resultListener = result.getIDCardScanResultListener();
        WbCloudOcrSDK.WBOCRTYPEMODE mode = result.getModeType();
        isBankCard = mode == WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBankSide;
        isSingleSide = mode == WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide
                || mode == WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBackSide;
        shouldFront = getIntent().getBooleanExtra("ShouldFront", true);
        editAfterScan = mode == WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal;
        handler = new Handler(Looper.getMainLooper());
        startTime = System.currentTimeMillis();

        FrameLayout root = new FrameLayout(this);
        tipView = new PreviewMaskView(this);
        tipView.setTipInfo(isBankCard ? "请将银行卡放入框内" : shouldFront ? "请将人像面放入框内" : "请将国徽面放入框内");
        root.addView(tipView);
        Button close = new Button(this);
        close.setText("关闭");
        close.setOnClickListener(new CloseClickListener(this));
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        cameraManager = new CameraManager(new WeakReference<>(this), new CameraErrorCallback(this), isBankCard);
        homeKeyWatcher = new HomeKeyWatcher(this, new HomeKeyHandler(this));
        handler.postDelayed(new ImageCheckTask(this), getIntent().getLongExtra("scan_time", 20000));
    }

    @Override
    protected void onResume() {
        super.onResume();
        homeKeyWatcher.start();
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (!asked && dialog == null) {
                asked = true;
                dialog = new TwoButtonDialog(this);
                dialog.title = "权限申请";
                dialog.message = "识别证件需要使用相机";
                dialog.positiveText = "去开启";
                dialog.negativeText = "取消";
                dialog.listener = new PermissionListener(this);
                dialog.setCancelable(false);
                dialog.show();
            }
            return;
        }
        if (cameraManager.camera == null) {
            Camera camera = null;
            try {
                camera = cameraManager.openCamera(-1);
            } catch (RuntimeException e) {
                // permission refused or camera busy: reported below
            }
            if (camera == null) {
                cameraManager.onError(-11, "open camera failed");
                return;
            }
            cameraManager.camera = camera;
            cameraManager.setCameraDisplayOrientation();
            cameraManager.configManager.setCameraParameters(camera.getParameters(), camera);
            cameraManager.captureHelper.cameraResolution = cameraManager.configManager.cameraResolution;
            cameraManager.captureHelper.handler = handler;
            camera.setPreviewCallback(cameraManager.captureHelper);
            cameraManager.cameraReady = true;
        }
        handler.post(new StartPreviewTask(this));
        if (!cameraManager.configManager.continuousFocus) {
            focusTimer = new Timer("AutoFocus", true);
            focusTimer.schedule(new AutoFocusTask(this, new AutoFocusCallback()), 1000, 2000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1024 && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            exitWithError(this, "100105", "用户拒绝打开权限");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        homeKeyWatcher.stop();
        if (focusTimer != null) {
            focusTimer.cancel();
            focusTimer = null;
        }
        if (cameraManager.camera != null) {
            cameraManager.cameraReady = false;
            cameraManager.camera.setPreviewCallback(null);
            cameraManager.camera.release();
            cameraManager.camera = null;
        }
    }

    /** Starts the camera preview; resumed says whether a card side was already taken. */
    public void startPreview(boolean resumed) {
        if (cameraManager.camera != null) {
            cameraManager.camera.startPreview();
            previewStarted = true;
        }
    }

    /** A good frame was seen: tips stay as they are for a moment. */
    public void onCardFound(boolean found) {
        tipChangeable = !found;
    }

    /** The reading is in the SDK's result: hand it on. */
    public void onResultReady() {
        handler.post(new ResultDispatcher(this));
    }

    @Override
    public void onBackPressed() {
        exitScan(this);
    }

    /** The user leaves the scan (close button, back or home): 200101. */
    public static void exitScan(CaptureActivity activity) {
        exitWithError(activity, "200101", "用户取消操作");
    }

    /** Ends the scan with this code and message. */
    public static void exitWithError(CaptureActivity activity, String code, String msg) {
        activity.result.setErrorCode(code);
        activity.result.setErrorMsg(msg);
        if (!activity.scanFinished && activity.resultListener != null) {
            activity.scanFinished = true;
            activity.resultListener.onFinish(code, msg);
        }
        activity.finish();
    }

    /** The scan's time is up without a reading: ends it with the last error the SDK recorded. */
    public static void finishIfReady(CaptureActivity activity) {
        String code = activity.result.getErrorCode();
        exitWithError(activity, code == null ? "200102" : code,
                code == null ? "识别超时" : activity.result.getErrorMsg());
    }

    /** Focus results only keep the timer going. */
    public static class AutoFocusCallback implements Camera.AutoFocusCallback {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
        }
    }

    /** Hears CameraManager's errors for this screen. */
    public static class CameraErrorCallback implements CameraManager.CameraErrorListener {
        public final CaptureActivity activity;

        public CameraErrorCallback(CaptureActivity activity) {
            this.activity = activity;
        }
    }
}
