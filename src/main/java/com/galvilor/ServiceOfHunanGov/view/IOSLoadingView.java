/*
 * Draws a spinner of twelve spokes 30 degrees apart around the view centre, each with its own
 * alpha so a bright spoke appears to travel around the ring. When the view is inflated from XML,
 * onFinishInflate creates a ValueAnimator that counts from 12 down to 1 each second and repeats
 * forever, handing this view to StepUpdateListener. onDraw reads step to choose the alphas. The
 * animator is cancelled on detach and restarted on the next attach.
 */
package com.galvilor.ServiceOfHunanGov.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.galvilor.ServiceOfHunanGov.R;

public class IOSLoadingView extends View
{
    public IOSLoadingView(Context context) {
        this(context, null);
    }

    public IOSLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Paint paint;
    public int step = 4;
    private int CAPACITY = 12;
    private int anglePerItem = 360 / CAPACITY;
    public int centerX, centerY;
    public int color = Color.WHITE;

    public int strokeWidth = 3;
    public int lineLength = 12;

    private ValueAnimator animator;

    public IOSLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.IOSLoadingView);


        array.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
    }

    public static int setStep(IOSLoadingView view, int step) {
        view.step = step;
        return step;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);

        centerX = measureWidth / 2;
        centerY = measureHeight / 2;
    }

    /**
     * onFinishInflate runs only for views inflated from layout XML, so a view built with a
     * constructor in code has no animator, and the attach check skips it.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        animator = ValueAnimator.ofInt(CAPACITY,1);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new StepUpdateListener(this));
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int alpha;
        for (int i = 0; i < CAPACITY; i++) {
            // Example with step 4: spoke i=6 gets 11*255/12 = 233, the highest value possible,
            // spoke i=7 gets 0, and spoke i=0 gets 5*255/12 = 106.
            alpha = (step + i + 1) % CAPACITY * 255 / CAPACITY;
            paint.setAlpha(alpha);

            canvas.drawLine(centerX, centerY - lineLength, centerX, centerY -  2 * lineLength, paint);
            // The twelve 30-degree rotations add up to 360, so the canvas ends in its starting
            // orientation without save and restore.
            canvas.rotate(anglePerItem, centerX, centerY);
        }
    }
}
