// Stand-in for wheelview 4.1.0 (com.contrarywind, not served): only the members this app calls, written for this project.
package com.contrarywind.view;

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

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical, non-looping wheel of items. The item on the centre line is the selected one; the
 * user drags or flings the wheel, or taps an item, and when the wheel settles the listener is
 * told the selected index.
 */
public class WheelView extends View {

    private static final int ITEMS_VISIBLE = 7;
    private static final float LINE_SPACING_MULTIPLIER = 1.6f;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isOptions;

    /** Scroll position in items: item i sits on the centre line when position == i. */
    private float position;
    private int selectedItem;

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private float textSizePx;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;

    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean dragging;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public WheelView(Context context) {
        this(context, null);
    }

    /**
     * Passes attrs only to View; the library's WheelView also reads its own styleable attributes
     * from them (text size, colours, gravity and the like), which this stub ignores.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                context.getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public final void setCurrentItem(int currentItem) {
        stopAnimation();
        selectedItem = currentItem;
        position = currentItem;
        invalidate();
    }

    public final int getCurrentItem() {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return 0;
        }
        return Math.max(0, Math.min(selectedItem, adapter.getItemsCount() - 1));
    }

    public void setIsOptions(boolean options) {
        isOptions = options;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /** Text size in sp. */
    public final void setTextSize(float size) {
        // Converts size as sp, scaled by the user's font size; the library's WheelView multiplies
        // by screen density alone, treating the value as dp, so here the text comes out larger
        // whenever the font scale is above 1.
        if (size > 0.0F) {
            textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                    getResources().getDisplayMetrics());
            requestLayout();
            invalidate();
        }
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return textSizePx * LINE_SPACING_MULTIPLIER;
    }

    private String contentText(Object item) {
        if (item == null) {
            return "";
        } else if (item instanceof IPickerViewData) {
            String text = ((IPickerViewData) item).getPickerViewText();
            return text == null ? "" : text;
        } else if (item instanceof Integer) {
            return String.format("%02d", (Integer) item);
        }
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedHeight = (int) Math.ceil(itemHeight() * ITEMS_VISIBLE) + getPaddingTop() + getPaddingBottom();
        int wantedWidth = (int) (textSizePx * 6) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    /**
     * Draws each item flat at full size; the library's WheelView bends the items onto a 3D
     * cylinder, shrinking them towards the top and bottom, and can show a label beside the centre
     * item.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(dividerColor);
        paint.setStrokeWidth(1f);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        int count = itemCount();
        if (count == 0) {
            return;
        }
        paint.setTextSize(textSizePx);
        float baselineShift = -(paint.descent() + paint.ascent()) / 2f;
        float availableWidth = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
        int half = ITEMS_VISIBLE / 2 + 1;
        int first = Math.max(0, (int) Math.floor(position) - half);
        int last = Math.min(count - 1, (int) Math.ceil(position) + half);
        for (int i = first; i <= last; i++) {
            float y = centerY + (i - position) * itemHeight;
            boolean onCentre = Math.abs(i - position) < 0.5f;
            paint.setColor(onCentre ? textColorCenter : textColorOut);
            CharSequence text = TextUtils.ellipsize(contentText(adapter.getItem(i)), paint, availableWidth,
                    TextUtils.TruncateAt.END);
            canvas.drawText(text, 0, text.length(), getWidth() / 2f, y + baselineShift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = itemCount();
        if (count == 0 || !isEnabled()) {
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
                    position = Math.max(0, Math.min(position, count - 1));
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
                    float velocity = velocityTracker.getYVelocity();
                    target = Math.round(position - velocity * 0.25f / itemHeight);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                smoothScrollTo(Math.max(0, Math.min(target, count - 1)));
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

    private void smoothScrollTo(final int index) {
        stopAnimation();
        final ValueAnimator scroll = ValueAnimator.ofFloat(position, index);
        scroll.setDuration((long) Math.min(600, 150 + 60 * Math.abs(index - position)));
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
                position = index;
                selectedItem = index;
                invalidate();
                // Called straight away when the scroll animation ends; the library posts this call
                // on the view with a short delay instead, so here it runs inside the animator's
                // end callback.
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(index);
                }
            }
        });
        animator = scroll;
        scroll.start();
    }
}
