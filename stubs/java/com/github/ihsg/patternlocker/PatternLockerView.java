// Stand-in for PatternLocker 2.5.x (com.github.ihsg.patternlocker, not served): only the members this app calls, written for this project.
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of dots joined by dragging a finger across them. The joined dots (indexes 0..8, row
 * by row) go to the OnPatternChangeListener; one second after the finger is lifted the pattern is
 * cleared again.
 */
public class PatternLockerView extends View {

    private static final long FREEZE_DURATION = 1000L;
    private static final int NORMAL_COLOR = 0xFFCCCCCC;
    private static final int HIT_COLOR = 0xFF2196F3;

    private final List<Integer> hitIndexList = new ArrayList<>();
    private OnPatternChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float fingerX;
    private float fingerY;
    private boolean touching;
    private final Runnable clearTask = this::clearHitState;

    public PatternLockerView(Context context) {
        this(context, null);
    }

    public PatternLockerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs go only to View; the library reads its own colour, line-width, freeze-duration and
     * auto-clean attributes from them, whereas this stub always uses the fixed values above and
     * always clears the pattern FREEZE_DURATION after the finger lifts.
     */
    public PatternLockerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPatternChangedListener(OnPatternChangeListener listener) {
        this.listener = listener;
    }

    private float cellSize() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int index) {
        float cell = cellSize();
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - cell * 3) / 2f;
        return left + (index % 3 + 0.5f) * cell;
    }

    private float centerY(int index) {
        float cell = cellSize();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - cell * 3) / 2f;
        return top + (index / 3 + 0.5f) * cell;
    }

    private float dotRadius() {
        return cellSize() / 6f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (size == 0) {
            size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        }
        setMeasuredDimension(size, size);
    }

    /**
     * Draws fixed circles and lines; the library draws through replaceable normal-cell, hit-cell
     * and linked-line views, which this stub does not offer.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float radius = dotRadius();
        if (radius <= 0) {
            return;
        }
        paint.setStrokeWidth(radius / 4f);
        paint.setColor(HIT_COLOR);
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 1; i < hitIndexList.size(); i++) {
            int from = hitIndexList.get(i - 1);
            int to = hitIndexList.get(i);
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), paint);
        }
        if (touching && !hitIndexList.isEmpty()) {
            int last = hitIndexList.get(hitIndexList.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), fingerX, fingerY, paint);
        }
        for (int i = 0; i < 9; i++) {
            boolean hit = hitIndexList.contains(i);
            paint.setColor(hit ? HIT_COLOR : NORMAL_COLOR);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(centerX(i), centerY(i), radius, paint);
            if (hit) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX(i), centerY(i), radius / 3f, paint);
            }
        }
    }

    /** Adds the dot under the finger, if any; true when one was added. */
    private boolean updateHitState(float x, float y) {
        float radius = dotRadius() * 1.5f;
        for (int i = 0; i < 9; i++) {
            if (!hitIndexList.contains(i)
                    && Math.hypot(x - centerX(i), y - centerY(i)) <= radius) {
                hitIndexList.add(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(clearTask);
                hitIndexList.clear();
                touching = true;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                updateHitState(fingerX, fingerY);
                if (listener != null) {
                    listener.onStart(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (updateHitState(fingerX, fingerY) && listener != null) {
                    listener.onChange(this, new ArrayList<>(hitIndexList));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                updateHitState(fingerX, fingerY);
                touching = false;
                if (!hitIndexList.isEmpty()) {
                    if (listener != null) {
                        listener.onComplete(this, new ArrayList<>(hitIndexList));
                    }
                    postDelayed(clearTask, FREEZE_DURATION);
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void clearHitState() {
        hitIndexList.clear();
        invalidate();
        if (listener != null) {
            listener.onClear(this);
        }
    }
}
