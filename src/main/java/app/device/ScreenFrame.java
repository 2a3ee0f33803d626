/*
 * A process-wide cache of the screen size and the on-screen card framing rectangles. getInstance
 * creates one instance from the first context it is given and returns that instance afterwards.
 * The screen size and each rectangle are computed on first request, and the stored value is
 * returned on every later call, whatever resolution is passed then. scaleRect maps a rectangle
 * into another coordinate system with rows and columns swapped.
 */
package app.device;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.webank.normal.tools.WLogger;

import java.lang.reflect.Method;

import e.t.CommonUtils;

public class ScreenFrame {

    public static ScreenFrame instance;

    public Point screenSize;
    public Point realSize;
    public Rect idCardFrame;
    public Rect bankCardFrame;
    public Rect cachedRect;
    public Rect cachedFrame;
    /** The camera preview size chosen for the card frames (CameraConfigManager), kept for the process. */
    public Point cameraResolution;
    public Context context;

    public ScreenFrame(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that concurrent first calls create a single instance. Contexts passed on
     * later calls are ignored.
     */
    public synchronized static ScreenFrame getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenFrame(context);
        }
        return instance;
    }

    public Point getScreenSize() {
        if (realSize != null) {
            return realSize;
        } else {
            WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);//拿到WindowManager
            Display display = wm.getDefaultDisplay();

            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            int height = metrics.heightPixels;
            int width = metrics.widthPixels;

            // getRealSize is called by reflection. If that fails, the getMetrics sizes are kept.
            try {
                Point point = new Point();
                Method method = Display.class.getMethod("getRealSize", Point.class);
                method.invoke(display, point);
                height = point.y;
                width = point.x;
            } catch (Exception ignored) {
            }

            realSize = new Point(width, height);
            return realSize;
        }
    }


    public Rect getIdCardFramingRect(Point screenResolution) {
        if (idCardFrame != null) {
            return idCardFrame;
        }
        int screenWidth = screenResolution.x;
        int screenHeight = screenResolution.y;

        // 水平方向margin
        int hMargin = CommonUtils.dp2px(context, 30f);

        // The width is the screen width minus a 30dp left and a 55dp right margin. For example, on
        // a 1080 px screen where these convert to 90 and 165 px, the width is 825 and the height
        // is 825*86/54 = 1313.
        int margin = CommonUtils.dp2px(context, 55f);
        // 计算出框宽度
        int width = screenWidth - hMargin - margin;
        // 宽/高 = 54/86
        int height = (int) (width * 86.0 / 54.0);
        // The height is capped at the screen height. The frame is then centred vertically with
        // equal top and bottom margins.
        height = height > screenHeight ? screenHeight : height;

        // 垂直方向margin
        int vMargin = (screenHeight - height) / 2;
        idCardFrame = new Rect(hMargin, vMargin, hMargin + width, vMargin + height);
        return idCardFrame;
    }

    public final Rect scaleRect(Rect rect, float ratioRow, float ratioCol) {
        Rect target = new Rect();

        // The axes are swapped: the top and bottom edges become left and right, divided by
        // ratioRow, and the left and right edges become top and bottom, divided by ratioCol. For
        // example, top 100 with ratioRow 2 gives left 50.
        target.left = (int) (rect.top / ratioRow);
        target.top = (int) (rect.left / ratioCol);
        target.right = (int) (rect.bottom / ratioRow);
        target.bottom = (int) (rect.right / ratioCol);

        return target;
    }

    public Rect getBankCardFramingRect(Point screenResolution) {
        if (bankCardFrame != null) {
            return bankCardFrame;
        }

        WLogger.d("h.p.c.a.e.a", "getBankFramingRect is null");

        int screenWidth = screenResolution.x;
        int hMargin = CommonUtils.dp2px(context, 14f);
        int vMargin = CommonUtils.dp2px(context, 126f);

        // The frame spans the full width less 14dp on each side and starts 126dp below the top.
        // For example, with 14dp as 42 px on a 1080 px screen, the width is 996 and the height is
        // 996*54/86 = 625.
        int width = screenWidth - hMargin * 2;
        // 宽/高 = 86/54
        int height = (int) (width * 54.0 / 86.0);

        bankCardFrame = new Rect(hMargin, vMargin, hMargin + width, vMargin + height);
        return bankCardFrame;
    }
}
