// Stand-in for Tencent YouTu face SDK (bundled in the WbCloudFaceLiveSdk AAR, native engine, not served): only the
// members this app calls, written for this project.
package com.tencent.youtufacelive.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class YTUtils {

    /** Sets the window's brightness, 0..255. */
    public static void setAppBrightness(Activity activity, int brightness) {
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = brightness / 255f;
        activity.getWindow().setAttributes(params);
    }

    /** Loads the engine's models from the app's assets; no native engine here, so there is nothing to load. */
    public static boolean initModel(Context context) {
        return true;
    }

    /** Loads the engine's models from this location. */
    public static boolean initModel(Context context, String location) {
        return true;
    }

    /** A rect in a portrait preview of width x height, scaled to the screen. */
    public static Rect trans2ScreenRect(Context context, int previewWidth, int previewHeight, Rect rect) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float sx = metrics.widthPixels / (float) previewWidth;
        float sy = metrics.heightPixels / (float) previewHeight;
        return new Rect((int) (rect.left * sx), (int) (rect.top * sy), (int) (rect.right * sx), (int) (rect.bottom * sy));
    }

    /** A rect in a view of width x height, in the camera's metering space (-1000..1000 on both axes). */
    public static Rect translateToMeteringAreaCoordinate(int width, int height, Rect rect) {
        return new Rect(clamp(rect.left * 2000 / width - 1000), clamp(rect.top * 2000 / height - 1000),
                clamp(rect.right * 2000 / width - 1000), clamp(rect.bottom * 2000 / height - 1000));
    }

    private static int clamp(int value) {
        return Math.max(-1000, Math.min(1000, value));
    }
}
