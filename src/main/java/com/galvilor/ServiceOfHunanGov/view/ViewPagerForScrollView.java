/*
 * Makes a ViewPager take the height of its tallest child, so it can sit inside a ScrollView that
 * gives it no fixed height. onMeasure first measures each child at unbounded height and fixes the
 * pager's own height to the largest result. It then measures children whose layout params have
 * flag a set, placing them by gravity and taking their size out of the remaining space. Finally it
 * measures every other visible child against that reduced space.
 */
package com.galvilor.ServiceOfHunanGov.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose height follows its tallest child, so it can be placed inside a ScrollView.
 */
public class ViewPagerForScrollView extends ViewPager {

	public ViewPagerForScrollView(Context context) {
		super(context);
	}

	public ViewPagerForScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Each child is measured at the pager's width with unconstrained height so it reports its
		// natural height; with no children the height stays 0.
		int maxChildHeight = 0;

		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			int h = child.getMeasuredHeight();
			if(h > maxChildHeight){
				maxChildHeight = h;
			}
		}
		// Replaces whatever the parent offered with an exact height: children of 120 and 300 px
		// give a 300 px pager.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxChildHeight,MeasureSpec.EXACTLY);

		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),getDefaultSize(0, heightMeasureSpec));
		int measuredWidth = getMeasuredWidth();
		// For example, a width of 1080 gives 108, capped at D.
		E = Math.min(measuredWidth / 10, D);
		// Usable space inside the padding; it shrinks as each flagged child takes its share.
		int maxW = measuredWidth - getPaddingLeft() - getPaddingRight();
		int maxH = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
		int childCount = getChildCount();
		boolean consumeVertical;
		boolean consumeHorizontal;
		for (int i2 = 0; i2 < childCount; i2++) {
			View child = getChildAt(i2);
			if (child.getVisibility() != GONE) {
				c_2 layoutParams = (c_2) child.getLayoutParams();
				if (layoutParams != null && layoutParams.a) {
					// Gravity masks: 7 keeps the horizontal bits, 112 the vertical bits; 48/80 are
					// TOP/BOTTOM and 3/5 are LEFT/RIGHT.
					int hgrav = layoutParams.b & 7;
					int vgrav = layoutParams.b & 112;
					consumeVertical = vgrav == 48 || vgrav == 80;
					consumeHorizontal = hgrav == 3 || hgrav == 5;
					int widthMode = MeasureSpec.AT_MOST;
					int heightMode = MeasureSpec.AT_MOST;
					if (consumeVertical) {
						widthMode = MeasureSpec.EXACTLY;
					} else if (consumeHorizontal) {
						heightMode = MeasureSpec.EXACTLY;
					}
					int widthSize = maxW;
					int heightSize = maxH;
					// Any explicit size, or MATCH_PARENT, forces EXACTLY; only a pixel size
					// replaces the full remaining space.
					if (layoutParams.width != LayoutParams.WRAP_CONTENT) {
						widthMode = MeasureSpec.EXACTLY;
						if (layoutParams.width != LayoutParams.MATCH_PARENT) {
							widthSize = layoutParams.width;
						}
					}
					if (layoutParams.height != LayoutParams.WRAP_CONTENT) {
						heightMode = MeasureSpec.EXACTLY;
						if (layoutParams.height != LayoutParams.MATCH_PARENT) {
							heightSize = layoutParams.height;
						}
					}
					child.measure(MeasureSpec.makeMeasureSpec(widthSize, widthMode), MeasureSpec.makeMeasureSpec(heightSize, heightMode));
					if (consumeVertical) {
						maxH -= child.getMeasuredHeight();
					} else if (consumeHorizontal) {
						maxW -= child.getMeasuredWidth();
					}
				}
			}
		}
		MeasureSpec.makeMeasureSpec(maxW, MeasureSpec.EXACTLY);
		this.w = MeasureSpec.makeMeasureSpec(maxH, MeasureSpec.EXACTLY);
		this.x = true;
		f();
		this.x = false;
		int count = getChildCount();
		for (int i3 = 0; i3 < count; i3++) {
			View child2 = getChildAt(i3);
			if (child2.getVisibility() != GONE) {
				c_2 lp = (c_2) child2.getLayoutParams();
				if (lp == null || !lp.a) {
					// The width is fraction lp.c of the space left over, e.g. maxW 1000 and c 0.5
					// give 500 px.
					child2.measure(MeasureSpec.makeMeasureSpec((int) (maxW * lp.c), MeasureSpec.EXACTLY), this.w);
				}
			}
		}

	}


}
