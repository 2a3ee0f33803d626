/*
 * Chooses a camera preview size and focus settings for card scanning and applies them to an
 * android.hardware.Camera. The constructor picks either the bank-card or the ID-card framing
 * rectangle from ScreenFrame, based on the screen size. setCameraParameters reuses a preview size
 * already cached in the ScreenFrame instance. Otherwise it searches the supported sizes and caches
 * the result there, so later instances skip the search. getFocusArea converts the framing
 * rectangle into camera area coordinates, from -1000 to 1000. setCameraParameters uses that area
 * for both focus and metering.
 */
package app.bankcard;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;

import app.device.ScreenFrame;

import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.normal.tools.WLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public class CameraConfigManager {
	private static final String TAG = "b";
	public Point screenResolution;
	public boolean continuousFocus = false;
	/**
	 * Sizes below 153600 pixels are discarded. For example, 320x240 (76800) is removed.
	 */
	private static final int MIN_PREVIEW_PIXELS = 480 * 320;
	/**
	 * Largest allowed gap between a size's height/width ratio and the screen's x/y ratio.
	 */
	private static final double MAX_ASPECT_DISTORTION = 0.15;
	public Point cameraResolution;
	public Rect framingRect;
	public final Context context;
	public ScreenFrame resolutionManager;

	static {
		Pattern.compile(",");
	}

	public CameraConfigManager(Context cr, Point screenResolution, boolean isBankCard) {
		context = cr;
		this.screenResolution = screenResolution;
		resolutionManager = ScreenFrame.getInstance(cr);
		if (isBankCard) {
			framingRect = resolutionManager.getBankCardFramingRect(screenResolution);
		} else {
			framingRect = resolutionManager.getIdCardFramingRect(screenResolution);
		}
	}

	public void setCameraParameters(Camera.Parameters parameters, Camera camera) {
		// A non-null value here means an earlier call already chose a size and stored it in the
		// shared ScreenFrame.
		Point theScreenResolution = resolutionManager.cameraResolution;
		if (theScreenResolution == null) {
			Point theScreenResolution1 = this.screenResolution;
			Camera.Size theCameraResolution1 = parameters.getPreviewSize();
			WLogger.d(TAG, "camera default resolution " + theCameraResolution1.width + "x"
					+ theCameraResolution1.height);

			Point cameraResolution = null;

			List<Camera.Size> rawSupportedSizes = parameters.getSupportedPreviewSizes();
			if (rawSupportedSizes != null) {
				List<Camera.Size> supportedPreviewSizes = new ArrayList<Camera.Size>(rawSupportedSizes);
				// Sorted by pixel count, largest first, so once filtering is done, index 0 is the
				// largest remaining size.
				Collections.sort(supportedPreviewSizes, new PreviewSizeComparator());
				// The screen ratio is x/y, while a size's ratio is height/width. For screen
				// 1080x1920 that gives 0.5625, and size 1920x1080 also gives 1080/1920 = 0.5625,
				// so the gap is 0 and the size is kept.
				double screenAspectRatio = (double) theScreenResolution1.x / (double) theScreenResolution1.y;

				Iterator<Camera.Size> it = supportedPreviewSizes.iterator();
				while (it.hasNext()) {
					Camera.Size supportedPreviewSize = it.next();
					int realWidth = supportedPreviewSize.width;
					int realHeight = supportedPreviewSize.height;
					if (realWidth * realHeight < MIN_PREVIEW_PIXELS) {
						it.remove();
						continue;
					}

					double aspectRatio = (double) realHeight / (double) realWidth;
					if (Math.abs(aspectRatio - screenAspectRatio) > MAX_ASPECT_DISTORTION) {
						it.remove();
						continue;
					}

					// An exact match is the screen with its axes swapped, e.g. size 1920x1080 for
					// screen 1080x1920. The break leaves any later entries unchecked.
					if (realHeight == theScreenResolution1.x && realWidth == theScreenResolution1.y) {
						Point exactPoint = new Point(realWidth, realHeight);
						WLogger.d(TAG, "found preview resolution exactly matching screen resolutions: "
								+ exactPoint);
						cameraResolution = exactPoint;
						break;
					}
				}
				// an exact match ends the search
				if (cameraResolution == null) {
					if (!supportedPreviewSizes.isEmpty()) {
						// With no exact match, the largest size that passed both filters wins.
						Camera.Size largestPreview = supportedPreviewSizes.get(0);
						cameraResolution = new Point(largestPreview.width, largestPreview.height);
						WLogger.d(TAG, "using largest suitable preview resolution: " + cameraResolution);
					} else {
						cameraResolution = null;
						if (supportedPreviewSizes.isEmpty()) {
							// When every size was filtered out, 640x480 is taken from the
							// unfiltered list if the device offers it.
							for (Camera.Size theCameraResolution : rawSupportedSizes) {
								if (theCameraResolution.width == 640 && theCameraResolution.height == 480) {
									cameraResolution = new Point(theCameraResolution.width, theCameraResolution.height);
									break;
								}
							}
						}

						if (cameraResolution == null) {
							// Last resort is the camera's current default preview size, read at
							// the start.
							cameraResolution = new Point(theCameraResolution1.width, theCameraResolution1.height);
							WLogger.i(TAG, "No suitable preview resolutions, using default: " + cameraResolution);
						}
					}
				}
			} else {
				WLogger.w(TAG, "Device returned no supported preview sizes; using default");
				cameraResolution = new Point(theCameraResolution1.width, theCameraResolution1.height);
			}
			this.cameraResolution = cameraResolution;
			// Caching the size in ScreenFrame makes later calls take the else branch and skip the
			// search.
			this.resolutionManager.cameraResolution = cameraResolution;
		} else {
			this.cameraResolution = theScreenResolution;
		}
		// Any exception in this block is printed and swallowed, so the caller gets no signal that
		// parameters failed to apply.
		try {
			WLogger.d(TAG, "Setting preview size: " + this.cameraResolution);
			parameters.setPreviewSize(this.cameraResolution.x, this.cameraResolution.y);
			parameters.setPreviewFormat(ImageFormat.NV21);
			Intent newIntent = new Intent();
			newIntent.setClassName("com.gionee.account", "com.gionee.account.activity.LoginActivity");
			// True when at least one installed activity matches the intent.
			boolean isResultListEmpty = context.getPackageManager()
					.queryIntentActivities(newIntent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
			// the preferred focus modes are used only when that login activity is not installed
			if (!isResultListEmpty && !WbCloudOcrSDK.getInstance().isShoudAutoFocus()) {
				// Preference order is continuous video, then continuous picture, then auto, then
				// fixed. continuousFocus becomes true only for the two continuous modes.
				if (parameters.getSupportedFocusModes()
						.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
					parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
					continuousFocus = true;
					WLogger.d(TAG, "FOCUS_MODE_CONTINUOUS_VIDEO");
				} else if (parameters.getSupportedFocusModes()
						.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
					parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
					continuousFocus = true;
					WLogger.d(TAG, "FOCUS_MODE_CONTINUOUS_PICTURE");
				} else {
					if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
						parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
						WLogger.d(TAG, "FOCUS_MODE_AUTO");
					} else {
						parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
						WLogger.d(TAG, "FOCUS_MODE_FIXED");
					}
				}
			} else {
				// Auto focus is forced when the login activity exists or the SDK requests
				// autofocus.
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
				WLogger.d(TAG, "FOCUS_MODE_AUTOFUCUS" + WbCloudOcrSDK.getInstance().isShoudAutoFocus());
			}
			// A single area at weight 1000 covers the framing rectangle, and the same list is
			// reused for metering when the device supports metering areas.
			if (parameters.getMaxNumFocusAreas() > 0) {
				List<Camera.Area> list = new ArrayList<Camera.Area>();
				Rect rect = getFocusArea();
				list.add(new Camera.Area(rect, 1000));
				parameters.setFocusAreas(list);
				if (parameters.getMaxNumMeteringAreas() > 0) {
					parameters.setMeteringAreas(list);
				}
			}

			// All settings reach the camera in this one call, so nothing above takes effect until
			// it runs.
			camera.setParameters(parameters);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取对焦区域
	 */
	public Rect getFocusArea() {
		// Axes are swapped: the frame's top, scaled by screen height, becomes the area's left
		// edge. Example: screen 1080x1920 with frame left 100, top 600, width 880, height 560
		// gives left = 600*2000/1920-1000 = -375, top = 100*2000/1080-1000 = -815, bottom =
		// -375+583 = 208, right = -815+1629 = 814.
		int left = framingRect.top * 2000 / screenResolution.y - 1000;
		int top = framingRect.left * 2000 / screenResolution.x - 1000;
		int bottom = left + framingRect.height() * 2000 / screenResolution.y;
		int right = top + framingRect.width() * 2000 / screenResolution.x;
		// Rect takes left, top, right, bottom, so the value named bottom becomes the Rect's right
		// edge and right becomes its bottom. The example gives Rect(-375, -815, 208, 814).
		Rect result = new Rect(left, top, bottom, right);
		return result;
	}
}
