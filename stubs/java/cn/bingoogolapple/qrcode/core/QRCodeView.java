// Stand-in for BGA-QRCode 1.3.7 (cn.bingoogolapple.qrcode, not served): only the members this app calls, written for this project.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The scanner view. There is no camera here: startCamera opens nothing and no preview frames are
 * read, so codes come only from pictures given to decodeQRCode, whose result goes to the
 * Delegate on the main thread. startSpotAndShowRect draws the scan box.
 */
public abstract class QRCodeView extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Delegate mDelegate;
    protected boolean mSpotAble;
    private boolean showScanRect;

    public QRCodeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public QRCodeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setWillNotDraw(false);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(0xFF33B5E5);
        boxPaint.setStrokeWidth(4f);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** Opens no camera: there is none to open. */
    public void startCamera() {
    }

    public void stopCamera() {
        stopSpotAndHiddenRect();
    }

    public void startSpot() {
        mSpotAble = true;
    }

    public void stopSpot() {
        mSpotAble = false;
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect = true;
        invalidate();
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        showScanRect = false;
        invalidate();
    }

    /** No camera, so no light to switch. */
    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /**
     * Reads the code in the picture file on a worker thread and hands the text (null when none
     * is found) to Delegate.onScanQRCodeSuccess on the main thread.
     */
    public void decodeQRCode(final String picturePath) {
        new Thread(() -> {
            final String result = processPicture(picturePath);
            mainHandler.post(() -> {
                if (mDelegate != null) {
                    mDelegate.onScanQRCodeSuccess(result);
                }
            });
        }, "QRCodeView-decode").start();
    }

    /** The text of the code in the picture file, or null. */
    protected abstract String processPicture(String picturePath);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showScanRect) {
            float size = Math.min(getWidth(), getHeight()) * 0.65f;
            float left = (getWidth() - size) / 2f;
            float top = (getHeight() - size) / 2f;
            canvas.drawRect(left, top, left + size, top + size, boxPaint);
        }
    }

    public interface Delegate {
        /** The text read, or null when no code was found. */
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
