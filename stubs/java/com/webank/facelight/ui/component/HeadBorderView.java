// Stand-in for the WeBank cloud face-verify SDK (WbCloudFaceLiveSdk AAR, not served): only the members this app calls,
// written for this project. The oval the face is to be kept in, over the preview: everything around it filled, its
// border coloured by the check's state; with showFaceRect the detected face is drawn too.
package com.webank.facelight.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public class HeadBorderView extends View {
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Shader gradientShader;
    public boolean displayInfo;
    public boolean showFaceRect;
    public RectF faceRect;

    public HeadBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.RED);
        backgroundPaint.setColor(Color.BLACK);
    }

    /** Where the oval is on this screen: the middle two thirds of the width, a little above the centre. */
    public static Rect getBorderRect(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int left = width / 6;
        int size = width - 2 * left;
        int top = metrics.heightPixels / 5;
        return new Rect(left, top, left + size, top + size * 5 / 4);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF oval = new RectF(getBorderRect(getContext()));
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addOval(oval, Path.Direction.CW);
        canvas.drawPath(outside, backgroundPaint);
        canvas.drawOval(oval, borderPaint);
        if (showFaceRect && faceRect != null) {
            canvas.drawRect(faceRect, borderPaint);
        }
    }
}
