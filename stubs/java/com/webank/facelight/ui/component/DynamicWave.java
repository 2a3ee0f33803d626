// Stand-in for the WeBank cloud face-verify SDK (WbCloudFaceLiveSdk AAR, not served): only the members this app calls,
// written for this project. The wave that rises in the oval while the check is uploaded: its level goes from the
// initial height toward the end height as progress goes from 0 to 1.
package com.webank.facelight.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

public class DynamicWave extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float initHeight;
    private float endHeight;
    public float progress;
    public CountDownTimer progressTimer;

    public DynamicWave(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(0x66, 0x40, 0x9e, 0xff));
    }

    /** Hears that the wave's delay is over. */
    public interface Callback {
        void onWaveEnd();
    }

    /** Calls back after delay milliseconds (the wave keeps rising meanwhile). */
    public void postDelayed(long delay, final Callback callback) {
        postDelayed(callback::onWaveEnd, delay);
    }

    public void setInitHeight(float initHeight) {
        this.initHeight = initHeight;
    }

    public void setEndHeight(float endHeight) {
        this.endHeight = endHeight;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float level = getHeight() - initHeight - endHeight * progress;
        canvas.drawRect(0, level, getWidth(), getHeight(), paint);
    }
}
