/*
 * Draws five star outlines and fills each one by clipping from its left edge according to the
 * score. Size comes from a 16dp star in onMeasure, and onDraw fits the stars into equal cells of
 * the width. Touch maps an x position to a whole-star score through setStarMark, which clamps the
 * score and redraws.
 */
package com.galvilor.ServiceOfHunanGov.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of five stars showing a score from 0 to 5; a star is filled in proportion to the score.
 * When clickable, a touch sets the score to the touched star.
 */
public class RatingBar extends View {
    /**
     * Used for the cell width in both onDraw and onTouchEvent; changing it changes the score range
     * that setStarMark clamps to.
     */
    private static final int STAR_COUNT = 5;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every star to avoid allocating during drawing; buildStar resets it each time.
     */
    private final Path starPath = new Path();

    /**
     * Always within 0 to 5 after setStarMark; fractional values fill a star partly, for example
     * 2.5 fills half of the third star.
     */
    private float starMark;
    private boolean clickAble = true;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(Color.parseColor("#dcdcdc"));
        fillPaint.setColor(Color.parseColor("#ffb400"));
    }

    /**
     * Sets the score shown, kept between 0 and 5.
     */
    public void setStarMark(float mark) {
        // For example, 7 becomes 5 and -1 becomes 0.
        starMark = Math.max(0f, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    /**
     * false makes the bar display only.
     */
    public void setClickAble(boolean clickAble) {
        this.clickAble = clickAble;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Desired star size in pixels: 16dp at density 2 gives 32, so the desired width is 160
        // plus horizontal padding, and resolveSize then applies the parent's limits.
        int starSize = (int) (16 * getResources().getDisplayMetrics().density);
        int width = resolveSize(starSize * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Splits the inner width into five equal cells; each star is a square as large as the
        // smaller of the cell width and the inner height.
        float cell = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / STAR_COUNT;
        float size = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom());
        // Skips drawing when the padding leaves no room.
        if (size <= 0) {
            return;
        }
        // Centres the row vertically when the height is larger than the star size.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * cell + (cell - size) / 2f;
            buildStar(left, top, size);
            canvas.drawPath(starPath, emptyPaint);
            // The share of star i to fill: with a score of 3.5, stars 0 to 2 get 1, star 3 gets
            // 0.5 and star 4 gets 0.
            float part = Math.max(0f, Math.min(1f, starMark - i));
            if (part > 0f) {
                canvas.save();
                // The clip limits the filled star to its left part; it is drawn over the empty
                // star, and restore removes the clip before the next star.
                canvas.clipRect(left, top, left + size * part, top + size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickAble) {
            return false;
        }
        // Handling both down and move lets a drag update the score, and returning true keeps the
        // following events coming to this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            float cell = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / STAR_COUNT;
            if (cell > 0) {
                // Rounds up, so any touch inside a cell selects that star. With 32px cells and no
                // padding, x = 40 gives 1.25, which becomes 2. x = 0 gives 0, and positions past
                // the end are clamped to 5.
                setStarMark((float) Math.ceil((event.getX() - getPaddingLeft()) / cell));
            }
            return true;
        }
        // Up is consumed without changing the score; other actions are not handled.
        return event.getAction() == MotionEvent.ACTION_UP;
    }

    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        // The inner radius is 0.4 of the outer one; a 32px star has points at 16px and notches at
        // 6.4px from the centre.
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            // Ten vertices 36 degrees apart, starting straight up at minus 90 degrees; even k is a
            // point and odd k is a notch.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (Math.cos(angle) * r);
            float y = cy + (float) (Math.sin(angle) * r);
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
