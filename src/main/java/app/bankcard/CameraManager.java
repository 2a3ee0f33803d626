/*
 * Opens an android Camera, sets its preview rotation to match the display, and handles camera
 * errors for a card-capture screen. The constructor takes the application context from a weakly
 * held CaptureActivity. It builds a CameraConfigManager and a CardScanProcessor with the same
 * bank-card or ID-card flag. openCamera fills cameraInfo but returns the camera instead of storing
 * it in the camera field. The caller must therefore assign camera before
 * setCameraDisplayOrientation, which reads both fields. onError records the code and message in
 * errorState and may show a dialog that leads to settings.
 */
package app.bankcard;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import app.capture.SettingsPermissionListener;
import app.ocr.ui.dialog.TwoButtonDialog;
import app.device.ScreenFrame;

import com.webank.mbank.ocr.ui.CaptureActivity;
import com.webank.mbank.ocr.ui.CaptureActivity.CameraErrorCallback;
import com.webank.normal.tools.WLogger;

import app.common.util.text.EditTextUtils;

import java.lang.ref.WeakReference;

public class CameraManager {

	public Context context;
	public boolean cameraReady = false;
	public Camera camera;
	public Camera.CameraInfo cameraInfo;
	public CameraConfigManager configManager;
	public CardScanProcessor captureHelper;
	public CameraErrorListener listener;
	/**
	 * Holds the last error reported through onError. The code stays 0 and the message null until
	 * then.
	 */
	public class ErrorState {
		public int code = 0;
		public String message = null;
	}

	public Point screenSize;
	public ErrorState errorState;

	public CameraManager(WeakReference<CaptureActivity> weakActivity, CameraErrorListener listener, boolean isBankCard) {
		WLogger.d(TAG, "CameraManager: ");
		// The activity must still be alive here, or get() returns null and this line throws. Only
		// the application context is stored.
		this.context = weakActivity.get().getApplicationContext();
		screenSize = ScreenFrame.getInstance(this.context).getScreenSize();
		configManager = new CameraConfigManager(this.context, screenSize,isBankCard);
		captureHelper = new CardScanProcessor(weakActivity,isBankCard);

		errorState = new ErrorState();
		this.listener = listener;
	}

	private static final String TAG = "c";


	public final void setCameraDisplayOrientation() {
		int orientation = cameraInfo.orientation;
		// get the rotation of the screen to adjust the preview image
		// accordingly
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// Yields a Surface.ROTATION_* constant, which the switch turns into degrees.
		int rotation = wm.getDefaultDisplay().getOrientation();

		int degrees = 0;

		switch (rotation) {
		case Surface.ROTATION_0:
			degrees = 0;
			break;
		case Surface.ROTATION_90:
			degrees = 90;
			break;
		case Surface.ROTATION_180:
			degrees = 180;
			break;
		case Surface.ROTATION_270:
			degrees = 270;
			break;
		}
		int result;
		if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			// Front camera example: orientation 270 with display at 90 gives (270+90)%360 = 0. The
			// mirror step then gives (360-0)%360 = 0.
			result = (orientation + degrees) % 360;
			result = (360 - result) % 360; // compensate the mirror
		} else { // back-facing
			// Back camera example: orientation 90 with display at 0 gives (90-0+360)%360 = 90.
			// Adding 360 keeps the result non-negative.
			result = (orientation - degrees + 360) % 360;
		}
		EditTextUtils.log("camera.setDisplayOrientation(result) ", result, TAG);
		camera.setDisplayOrientation(result);
	}

	/**
	 * Returns null when there are no cameras. It also returns null when several cameras exist and
	 * none faces back; cameraInfo then holds the last camera checked.
	 */
	public final Camera openCamera(int position) {
		cameraInfo = new Camera.CameraInfo();
		Camera camera = null;
		// find the total number of cameras available
		int number = Camera.getNumberOfCameras();
		if (number <= 0) {
			return null;
		}
		if (number == 1) {
			camera = Camera.open(0);
			Camera.getCameraInfo(0, cameraInfo);
		} else {
			// An out-of-range position, such as -1, selects the first back-facing camera.
			if (position < 0 || position >= number) {
				// We don't know which camera to use. Select the first back
				// facing
				// camera.

				for (int i = 0; i < number; i++) {
					Camera.getCameraInfo(i, cameraInfo);
					if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
						camera = Camera.open(i);
						Camera.getCameraInfo(i, cameraInfo);
						WLogger.i(TAG, "打开相机成功");
						break;
					}
				}
			} else {
				camera = Camera.open(position);
				Camera.getCameraInfo(position, cameraInfo);

			}
		}
		return camera;
	}

	/**
	 * Declares no methods. onError casts it to CaptureActivity.CameraErrorCallback.
	 */
	public interface CameraErrorListener {

	}

	/**
	 * Code and message are stored first. The listener must be a CaptureActivity.CameraErrorCallback, or the cast
	 * throws. Only -11 shows a dialog, while other codes are just recorded.
	 */
	public final void onError(int code, String info) {
		errorState.code = code;
		errorState.message = info;
		if (listener != null) {
			CameraErrorCallback captureCallback = (CameraErrorCallback) listener;
			// -11: the camera could not be opened for lack of permission
			if (code == -11) {
				String tip = captureCallback.activity.getResources()
						.getString(captureCallback.activity.getResources()
						.getIdentifier("wbocr_open_camera_permission", "string", captureCallback.activity.getPackageName()));
				WLogger.e("CaptureActivity", tip + ": " + errorState.message);
				CaptureActivity activity = captureCallback.activity;
				// The dialog is built once and stored on the activity, so later -11 errors reuse
				// it.
				if (activity.dialog == null) {
					// A finishing activity gets no dialog, and the method returns without building
					// one.
					if (activity.isFinishing()) {
						WLogger.d("CaptureActivity", "isFinishing");
						return;
					}
					TwoButtonDialog dialog = new TwoButtonDialog(activity);
					dialog.title = activity.getResources()
							.getString(activity.getResources()
							.getIdentifier("verify_error", "string", activity.getPackageName()));
					dialog.message = tip;
					dialog.positiveText = "去设置";
					dialog.negativeText = "取消";
					activity.dialog = dialog;
					// SettingsPermissionListener handles the dialog's buttons.
					dialog.listener = new SettingsPermissionListener(activity);
				}
				// Applied to new and reused dialogs alike, so back presses cannot dismiss it.
				activity.dialog.setCancelable(false);
				if (!activity.isFinishing()) {
					WLogger.d("CaptureActivity", "popTip is not Finishing");
					activity.dialog.show();
				}
			}
		}
	}
}
