// Stand-in for PatternLocker 2.5.x (com.github.ihsg.patternlocker, not served): only the members this app calls, written for this project.
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A small 3x3 grid that shows a pattern (dot indexes 0..8, row by row) without taking touches.
 */
public class PatternIndicatorView extends View {

    private static final int NORMAL_COLOR = 0xFFCCCCCC;
    private static final int HIT_COLOR = 0xFF2196F3;
    private static final int ERROR_COLOR = 0xFFF44336;

    private final List<Integer> hitIndexList = new ArrayList<>();
    private boolean isError;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PatternIndicatorView(Context context) {
        this(context, null);
    }

    public PatternIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs go only to View; the library's indicator also reads its own colour and line-width
     * attributes from them, whereas here the colours are always the constants above.
     */
    public PatternIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the given dots joined, in the error colour when isError. */
    public void updateState(List<Integer> hitIndexList, boolean isError) {
        this.hitIndexList.clear();
        if (hitIndexList != null) {
            this.hitIndexList.addAll(hitIndexList);
        }
        this.isError = isError;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
        if (cell <= 0) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - cell * 3) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - cell * 3) / 2f;
        int hitColor = isError ? ERROR_COLOR : HIT_COLOR;
        paint.setStrokeWidth(cell / 12f);
        paint.setColor(hitColor);
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 1; i < hitIndexList.size(); i++) {
            int from = hitIndexList.get(i - 1);
            int to = hitIndexList.get(i);
            canvas.drawLine(left + (from % 3 + 0.5f) * cell, top + (from / 3 + 0.5f) * cell,
                    left + (to % 3 + 0.5f) * cell, top + (to / 3 + 0.5f) * cell, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 9; i++) {
            paint.setColor(hitIndexList.contains(i) ? hitColor : NORMAL_COLOR);
            canvas.drawCircle(left + (i % 3 + 0.5f) * cell, top + (i / 3 + 0.5f) * cell, cell / 5f, paint);
        }
    }
}
