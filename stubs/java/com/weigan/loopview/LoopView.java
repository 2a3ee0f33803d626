// Stand-in for LoopView 0.2.x (com.weigan.loopview, not served): only the members this app calls, written for this project.
package com.weigan.loopview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of strings that loops round: after the last item comes the first again. The
 * item on the centre line is the selected one; when the wheel settles after a drag, fling or tap
 * the listener is told its index.
 */
public class LoopView extends View {

    private static final int ITEMS_VISIBLE = 7;
    private static final float LINE_SPACING_MULTIPLIER = 2.0f;

    private final List<String> items = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;

    /** Scroll position in items, not wrapped: item (position mod count) is on the centre line. */
    private float position;

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final float textSizePx;
    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean dragging;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub ignores attrs: the text size stays at 16sp and seven items show, whereas the
     * library's LoopView reads its styled XML attributes (text size, colours, visible item count
     * and the like) from attrs.
     */
    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public final void setItems(List<String> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        requestLayout();
        invalidate();
    }

    public final void setInitPosition(int initPosition) {
        stopAnimation();
        position = initPosition;
        invalidate();
    }

    public final void setListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private float itemHeight() {
        return textSizePx * LINE_SPACING_MULTIPLIER;
    }

    private int wrap(int index) {
        return Math.floorMod(index, items.size());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedHeight = (int) Math.ceil(itemHeight() * ITEMS_VISIBLE) + getPaddingTop() + getPaddingBottom();
        int wantedWidth = (int) (textSizePx * 10) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    /**
     * Items are drawn as flat, evenly spaced rows, with over-long text cut short with an ellipsis;
     * the library's LoopView scales each row to draw the wheel as a curved drum.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(0xFFC5C5C5);
        paint.setStrokeWidth(1f);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        if (items.isEmpty()) {
            return;
        }
        paint.setTextSize(textSizePx);
        float baselineShift = -(paint.descent() + paint.ascent()) / 2f;
        float availableWidth = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
        int half = ITEMS_VISIBLE / 2 + 1;
        for (int i = (int) Math.floor(position) - half; i <= (int) Math.ceil(position) + half; i++) {
            float y = centerY + (i - position) * itemHeight;
            paint.setColor(Math.abs(i - position) < 0.5f ? 0xFF313131 : 0xFFAFAFAF);
            String item = items.get(wrap(i));
            CharSequence text = TextUtils.ellipsize(item == null ? "" : item, paint, availableWidth,
                    TextUtils.TruncateAt.END);
            canvas.drawText(text, 0, text.length(), getWidth() / 2f, y + baselineShift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty() || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                downY = event.getY();
                lastY = downY;
                dragging = false;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    position -= (event.getY() - lastY) / itemHeight;
                    invalidate();
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target;
                if (!dragging) {
                    // A tap: the tapped item moves to the centre line.
                    target = Math.round(position + (event.getY() - getHeight() / 2f) / itemHeight);
                } else {
                    velocityTracker.computeCurrentVelocity(1000);
                    target = Math.round(position - velocityTracker.getYVelocity() * 0.25f / itemHeight);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                smoothScrollTo(target);
                return true;
            default:
                return true;
        }
    }

    private void stopAnimation() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
    }

    private void smoothScrollTo(final int target) {
        stopAnimation();
        final ValueAnimator scroll = ValueAnimator.ofFloat(position, target);
        scroll.setDuration((long) Math.min(600, 150 + 60 * Math.abs(target - position)));
        scroll.addUpdateListener(a -> {
            position = (float) a.getAnimatedValue();
            invalidate();
        });
        scroll.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                if (animator != scroll) {
                    return;
                }
                animator = null;
                position = wrap(target);
                invalidate();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(wrap(target));
                }
            }
        });
        animator = scroll;
        scroll.start();
    }
}
