/*
 * Lets a linear RecyclerView wrap its content. When either dimension is not EXACTLY, onMeasure
 * measures children from position 0 and sums their sizes along the scroll axis until the available
 * size is filled. The last measured size stays in childSize and counts for any position that is
 * not measured. It is seeded from defaultChildSize and reset on an orientation change. While
 * recyclerView is set and scrollState is dragging, measuring also turns overscroll on or off.
 */
package com.galvilor.ServiceOfHunanGov.view;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

public class MyLinearLayoutManager  extends LinearLayoutManager {

    private static final String TAG = MyLinearLayoutManager.class.getSimpleName() + "TAG";

    /**
     * 不测量孩子
     */
    public boolean skipChildLayout;

    public int defaultChildSize;

    public boolean autoMeasure;

    public Rect tmpRect = new Rect();
    /**
     * Width and height of the last measured child, margins and decorations included; both zero
     * means not yet seeded.
     */
    public int[] childSize = new int[2];

    public RecyclerView recyclerView;

    public int scrollState;

    protected MyLinearLayoutManager() {
        super(null);
    }

    public static boolean sReflectionEnabled = true;
    public static Field sCachedField = null;

    /**
     * Sets LayoutParams field "mInsetsDirty" through reflection and caches the Field. After the first lookup
     * or access failure, reflection is switched off for all instances.
     */
    public static void setMeasuredFlag(RecyclerView.LayoutParams lp) {
        if (sReflectionEnabled == false) return; // 反射失败，直接返回
        try {
            if (sCachedField == null) {
                sCachedField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
                sCachedField.setAccessible(true);
            }
            sCachedField.set(lp, true);
        } catch (NoSuchFieldException | IllegalAccessException ex) {
            sReflectionEnabled = false;
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        final boolean hasWidthSize = widthMode != View.MeasureSpec.UNSPECIFIED;
        final boolean hasHeightSize = heightMode != View.MeasureSpec.UNSPECIFIED;
        final boolean isExactWidth = widthMode == View.MeasureSpec.EXACTLY;
        final boolean isExactHeight = heightMode == View.MeasureSpec.EXACTLY;

        // 处理 Wrap Content的开关
        final int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // With both sizes fixed there is nothing to wrap, so the stock LinearLayoutManager
        // measurement is used.
        if (isExactWidth && isExactHeight) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        final boolean isVerticalScroll = getOrientation() == LinearLayoutManager.VERTICAL;

        int height = 0;
        int width = 0;


        // Seeded only when both entries are zero, that is on the first measure or after
        // setOrientation cleared them; for vertical scrolling the seed is the full width by
        // defaultChildSize.
        if (childSize[0] == 0 && childSize[1] == 0) {
            if (isVerticalScroll) {
                childSize[0] = widthSize;
                childSize[1] = defaultChildSize;
            } else {
                childSize[0] = defaultChildSize;
                childSize[1] = heightSize;
            }
        }

        recycler.clear();
        final int itemCount = state.getItemCount();
        final int Count = getItemCount();
        // Example, vertical with height AT_MOST 500, no padding and each child 120 tall: height
        // grows 120, 240, 360, 480, 600, the loop stops after the fifth child, and min(600, 500)
        // gives 500, while the width is that of child 0. With skipChildLayout set, every item adds
        // childSize[1].
        for (int i = 0; i < Count; i++) {
            if (isVerticalScroll) {
                // 尝试测量一下，无论如何，为了判断高度，必须measure childView

                if (!skipChildLayout && i < itemCount) {
                    measureScrapChild(recycler, i, widthSize, unspecified, childSize);
                }
                height += childSize[1];
                if (i == 0) width = childSize[0];

                if (hasHeightSize && height >= heightSize) break;
            } else {

                if (!skipChildLayout && i < itemCount) {
                    measureScrapChild(recycler, i, unspecified, heightSize, childSize);
                }
                width += childSize[0];
                if (i == 0) height = childSize[1];
                if (hasWidthSize && width >= widthSize) break;
            }
        }

        if (isExactWidth) {
            width = widthSize;
        } else {
            width += getPaddingLeft() + getPaddingRight();
            width = widthMode == View.MeasureSpec.AT_MOST ? Math.min(width, widthSize) : width;
        }
        if (isExactHeight) {
            height = heightSize;
        } else {
            height += getPaddingTop() + getPaddingBottom();
            height = heightMode == View.MeasureSpec.AT_MOST ? Math.min(height, heightSize) : height;
        }
        setMeasuredDimension(width, height);

        // requestedToWrap is true when the items ran out before filling the available size;
        // overscroll is then switched off, and otherwise it is always allowed.
        if (recyclerView != null && scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
            final boolean requestedToWrap =
                    (isVerticalScroll == true && !(hasHeightSize && height >= heightSize)) ||
                            (isVerticalScroll == false && !(hasWidthSize && width >= widthSize));
            ViewCompat.setOverScrollMode(recyclerView, requestedToWrap ? View.OVER_SCROLL_NEVER : View.OVER_SCROLL_ALWAYS);


        }
    }

    /**
     * 测量子view并记录尺寸
     */
    public final void measureScrapChild(RecyclerView.Recycler recycler, int i, int widthSpec, int heightSpec, int[] childSize) {
        View child;
        try {
            // A position the recycler cannot provide leaves childSize unchanged, so the caller
            // adds the previous child's size for it.
            child = recycler.getViewForPosition(i);
        } catch (IndexOutOfBoundsException e) {
            return;
        }
        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

        final int hPadding = getPaddingLeft() + getPaddingRight();
        final int vPadding = getPaddingTop() + getPaddingBottom();

        final int hMargin = lp.leftMargin + lp.rightMargin;
        final int vMargin = lp.topMargin + lp.bottomMargin;

        // Marking the insets dirty makes calculateItemDecorationsForChild recompute decoration
        // insets rather than reuse cached ones; marking them again after measuring leaves them to
        // be recomputed in the real layout pass.
        setMeasuredFlag(lp);
        calculateItemDecorationsForChild(child, tmpRect);
        final int hDecoration = getLeftDecorationWidth(child) + getRightDecorationWidth(child);
        final int vDecoration = getTopDecorationHeight(child) + getBottomDecorationHeight(child);
        // Padding, margins and decoration insets are subtracted from the given size through
        // getChildMeasureSpec, whose last argument comes from canScrollHorizontally and the
        // overridden canScrollVertically.
        child.measure(
                RecyclerView.LayoutManager.getChildMeasureSpec(
                        widthSpec,
                        hPadding + hMargin + hDecoration,
                        lp.width, canScrollHorizontally()),
                RecyclerView.LayoutManager.getChildMeasureSpec(
                        heightSpec,
                        vPadding + vMargin + vDecoration,
                        lp.height, canScrollVertically()));

        // The stored size includes margins and decorations.
        childSize[0] = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
        childSize[1] = getDecoratedMeasuredHeight(child) + lp.bottomMargin + lp.topMargin;

        setMeasuredFlag(lp);
        recycler.recycleView(child);
    }

    @Override
    public void setOrientation(int orientation) {

        // The null check covers a call from the superclass constructor, which would run before
        // childSize is initialised. Clearing the cache on a real change lets onMeasure reseed it
        // for the new axis.
        if (childSize != null && getOrientation() != orientation) {
            childSize[0] = childSize[1] = 0;
        }
        super.setOrientation(orientation);
    }

    /**
     * measureScrapChild passes this value into getChildMeasureSpec, so autoMeasure also changes
     * how child heights are specified during measurement.
     */
    @Override
    public boolean canScrollVertically() {
        // Vertical scrolling is reported only when autoMeasure is set and the orientation is vertical.
        return autoMeasure && getOrientation() == LinearLayoutManager.VERTICAL;
    }
}
