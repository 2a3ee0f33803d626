// Stand-in for SmartRefreshLayout 1.1.0 (not served): only the members this app calls, written for this project.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

/**
 * A vertical layout of header, content (its one content child from XML) and footer. Pulling the
 * content down past the header height, or autoRefresh, calls the refresh listener; pulling up at the
 * end calls the load-more listener when load-more is enabled. finishRefresh / finishLoadMore close
 * the header or footer again.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    protected static DefaultRefreshHeaderCreator sHeaderCreator;
    protected static DefaultRefreshFooterCreator sFooterCreator;

    protected View mContentView;
    protected View mHeaderView;
    protected View mFooterView;
    /** The header/footer as the layout notifies them; null for a plain view. */
    protected RefreshInternal mRefreshHeader;
    protected RefreshInternal mRefreshFooter;

    protected int mSpinner;
    protected int mHeaderHeight;
    protected int mFooterHeight;
    protected int mReboundDuration = 300;
    protected float mDragRate = 0.5f;
    protected float mHeaderMaxDragRate = 2.5f;
    protected float mFooterMaxDragRate = 2.5f;
    protected int mTouchSlop;

    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    protected boolean mManualLoadMore = false;
    protected boolean mFooterNoMoreData = false;
    protected int[] mPrimaryColors;

    protected RefreshState mState = RefreshState.None;
    protected RefreshState mViceState = RefreshState.None;
    protected long mLastOpenTime = 0;

    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;
    protected OnMultiPurposeListener mOnMultiPurposeListener;

    protected ValueAnimator mReboundAnimator;
    protected float mTouchX;
    protected float mTouchY;
    /** 1 while the header is dragged out, -1 while the footer is, 0 otherwise. */
    protected int mDragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = SmartUtil.dp2px(100);
        mFooterHeight = SmartUtil.dp2px(60);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    // ----- children -----

    private static boolean isContentView(View view) {
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof NestedScrollingChild || view instanceof NestedScrollingParent
                || view instanceof WebView || view instanceof ViewPager;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The library throws when the layout holds more than three children; this stub accepts any
        // count and picks header, content and footer by the rules below.
        final int count = getChildCount();
        // the same choice as the library: a scrolling view, else the first view that is no header/footer
        int contentLevel = -1;
        int indexContent = -1;
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (isContentView(view) && (contentLevel < 2 || i == 1)) {
                indexContent = i;
                contentLevel = 2;
            } else if (!(view instanceof RefreshInternal) && contentLevel < 1) {
                indexContent = i;
                contentLevel = i > 0 ? 1 : 0;
            }
        }
        int indexHeader = -1;
        int indexFooter = -1;
        if (indexContent >= 0) {
            mContentView = getChildAt(indexContent);
            if (indexContent == 1) {
                indexHeader = 0;
                if (count == 3) {
                    indexFooter = 2;
                }
            } else if (count == 2) {
                indexFooter = 1;
            }
        }
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (i == indexHeader || (i != indexFooter && indexHeader == -1 && mHeaderView == null && view instanceof RefreshHeader)) {
                mHeaderView = view;
                mRefreshHeader = view instanceof RefreshInternal ? (RefreshInternal) view : null;
            } else if (i == indexFooter || (indexFooter == -1 && view instanceof RefreshFooter)) {
                mEnableLoadMore = mEnableLoadMore || !mManualLoadMore;
                mFooterView = view;
                mRefreshFooter = view instanceof RefreshInternal ? (RefreshInternal) view : null;
            }
        }
        applyPrimaryColors();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mHeaderView == null) {
            setRefreshHeader(sHeaderCreator != null
                    ? sHeaderCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext()));
        }
        if (mFooterView == null) {
            if (sFooterCreator != null) {
                setRefreshFooter(sFooterCreator.createRefreshFooter(getContext(), this));
            } else {
                boolean enableLoadMore = mEnableLoadMore;
                setRefreshFooter(new ClassicsFooter(getContext()));
                mEnableLoadMore = enableLoadMore;
            }
        }
        if (mContentView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                if (view != mHeaderView && view != mFooterView) {
                    mContentView = view;
                    break;
                }
            }
        }
    }

    protected void setRefreshHeader(RefreshHeader header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header.getView();
        mRefreshHeader = header;
        addView(mHeaderView, 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        applyPrimaryColors();
    }

    protected void setRefreshFooter(RefreshFooter footer) {
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mFooterView = footer.getView();
        mRefreshFooter = footer;
        mEnableLoadMore = mEnableLoadMore || !mManualLoadMore;
        addView(mFooterView, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        applyPrimaryColors();
    }

    private void applyPrimaryColors() {
        if (mPrimaryColors != null) {
            if (mRefreshHeader != null) {
                mRefreshHeader.setPrimaryColors(mPrimaryColors);
            }
            if (mRefreshFooter != null) {
                mRefreshFooter.setPrimaryColors(mPrimaryColors);
            }
        }
    }

    // ----- settings -----

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        mPrimaryColors = colors;
        applyPrimaryColors();
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    protected RefreshLayout setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter instanceof RefreshFooter) {
            ((RefreshFooter) mRefreshFooter).setNoMoreData(noMoreData);
        }
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mOnMultiPurposeListener = listener;
        return this;
    }

    // ----- measure and layout -----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerWidthSpec = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (child == mHeaderView || child == mFooterView) {
                int heightSpec = lp.height > 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(innerWidthSpec, heightSpec);
                if (child.getMeasuredHeight() > 0) {
                    if (child == mHeaderView) {
                        mHeaderHeight = child.getMeasuredHeight();
                    } else {
                        mFooterHeight = child.getMeasuredHeight();
                    }
                }
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                int margins = 0;
                if (lp instanceof MarginLayoutParams) {
                    margins = ((MarginLayoutParams) lp).topMargin + ((MarginLayoutParams) lp).bottomMargin;
                }
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight() + margins);
            }
        }
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == mHeaderView) {
                child.layout(left, top - h, left + w, top);
            } else if (child == mFooterView) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                int cl = left;
                int ct = top;
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                if (lp instanceof MarginLayoutParams) {
                    cl += ((MarginLayoutParams) lp).leftMargin;
                    ct += ((MarginLayoutParams) lp).topMargin;
                }
                child.layout(cl, ct, cl + w, ct + h);
            }
            child.setTranslationY(mSpinner);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    // ----- moving -----

    /**
     * Moves header, content and footer by spinner pixels (positive: header shown, negative: footer shown).
     */
    protected void moveSpinner(int spinner, boolean isDragging) {
        if (mSpinner == spinner) {
            return;
        }
        mSpinner = spinner;
        // The library also passes each move to the header or footer through onMoving, which drives
        // their own pull animations; this stub only translates the children and tells the
        // multi-purpose listener.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
        // Only header offsets are reported here; the library also calls onFooterMoving on the
        // multi-purpose listener while the footer is pulled out.
        if (mOnMultiPurposeListener != null && spinner >= 0) {
            int headerHeight = mHeaderHeight;
            mOnMultiPurposeListener.onHeaderMoving(
                    mRefreshHeader instanceof RefreshHeader ? (RefreshHeader) mRefreshHeader : null, isDragging,
                    1f * spinner / (headerHeight == 0 ? 1 : headerHeight), spinner, headerHeight,
                    (int) (headerHeight * mHeaderMaxDragRate));
        }
    }

    /**
     * Animates the spinner to target, then runs end (unless another animation took over).
     */
    protected void animSpinner(int target, final Runnable end) {
        cancelRebound();
        if (mSpinner == target) {
            if (end != null) {
                end.run();
            }
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mSpinner, target);
        animator.setDuration(mReboundDuration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> moveSpinner((int) animation.getAnimatedValue(), false));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // a cancelled or replaced animation no longer owns the field
                if (mReboundAnimator != animator) {
                    return;
                }
                mReboundAnimator = null;
                if (end != null) {
                    end.run();
                }
            }
        });
        mReboundAnimator = animator;
        animator.start();
    }

    protected void cancelRebound() {
        ValueAnimator animator = mReboundAnimator;
        mReboundAnimator = null;
        if (animator != null) {
            animator.cancel();
        }
    }

    protected void notifyStateChanged(RefreshState state) {
        RefreshState oldState = mState;
        if (oldState == state) {
            return;
        }
        mState = state;
        mViceState = state;
        // The library also passes every state change to the multi-purpose listener's
        // onStateChanged; this stub tells only the header and footer.
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, oldState, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, oldState, state);
        }
    }

    public void setViceState(RefreshState state) {
        mViceState = state;
    }

    protected void setStateRefreshing(final boolean notify) {
        notifyStateChanged(RefreshState.RefreshReleased);
        animSpinner(mHeaderHeight, () -> {
            mLastOpenTime = System.currentTimeMillis();
            notifyStateChanged(RefreshState.Refreshing);
            if (notify) {
                // The library also calls onRefresh on the multi-purpose listener here and starts
                // the header's animator through onStartAnimator; this stub does neither.
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                } else if (mOnMultiPurposeListener == null) {
                    finishRefresh(3000);
                }
            }
        });
    }

    protected void setStateLoading() {
        notifyStateChanged(RefreshState.LoadReleased);
        animSpinner(-mFooterHeight, () -> {
            mLastOpenTime = System.currentTimeMillis();
            notifyStateChanged(RefreshState.Loading);
            // The library calls onLoadMore on the multi-purpose listener too and skips this
            // automatic finish when such a listener is set; this stub finishes after 2000 ms
            // whenever no load-more listener is set.
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
            } else {
                finishLoadMore(2000, true, false);
            }
        });
    }

    /**
     * The finger (or autoRefresh) let go: open fully, or fall back.
     */
    protected void overSpinner() {
        if (mState == RefreshState.ReleaseToRefresh) {
            setStateRefreshing(true);
        } else if (mState == RefreshState.ReleaseToLoad) {
            setStateLoading();
        } else if (mState == RefreshState.PullDownToRefresh || mState == RefreshState.PullUpToLoad) {
            notifyStateChanged(mState == RefreshState.PullDownToRefresh
                    ? RefreshState.PullDownCanceled : RefreshState.PullUpCanceled);
            animSpinner(0, () -> notifyStateChanged(RefreshState.None));
        }
    }

    // ----- refresh and load more -----

    public boolean autoRefresh(int delayed) {
        return autoRefresh(delayed, mReboundDuration,
                1f * ((mHeaderMaxDragRate / 2 + 0.5f) * mHeaderHeight) / (mHeaderHeight == 0 ? 1 : mHeaderHeight), false);
    }

    public boolean autoRefresh(int delayed, final int duration, final float dragRate, final boolean animationOnly) {
        if (mState == RefreshState.None && mEnableRefresh) {
            Runnable runnable = () -> {
                if (mViceState != RefreshState.Refreshing) {
                    return;
                }
                cancelRebound();
                notifyStateChanged(RefreshState.PullDownToRefresh);
                final ValueAnimator animator = ValueAnimator.ofInt(mSpinner, (int) (mHeaderHeight * dragRate));
                animator.setDuration(duration);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(animation -> moveSpinner((int) animation.getAnimatedValue(), true));
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (mReboundAnimator != animator) {
                            return;
                        }
                        mReboundAnimator = null;
                        notifyStateChanged(RefreshState.ReleaseToRefresh);
                        setStateRefreshing(!animationOnly);
                    }
                });
                mReboundAnimator = animator;
                animator.start();
            };
            setViceState(RefreshState.Refreshing);
            if (delayed > 0) {
                postDelayed(runnable, delayed);
            } else {
                runnable.run();
            }
            return true;
        }
        return false;
    }

    public RefreshLayout finishRefresh(boolean success) {
        if (success) {
            long passTime = System.currentTimeMillis() - mLastOpenTime;
            // the refreshing state stays shown for at least 300 ms
            return finishRefresh(Math.min(Math.max(0, 300 - (int) passTime), 300), true, Boolean.FALSE);
        }
        return finishRefresh(0, false, null);
    }

    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true, Boolean.FALSE);
    }

    public RefreshLayout finishRefresh(int delayed, final boolean success, final Boolean noMoreData) {
        Runnable runnable = () -> {
            if (mState == RefreshState.None && mViceState == RefreshState.Refreshing) {
                // an autoRefresh still waiting for its delay: it will not start
                mViceState = RefreshState.None;
            } else if (mReboundAnimator != null && (mState == RefreshState.PullDownToRefresh
                    || mState == RefreshState.ReleaseToRefresh || mState == RefreshState.RefreshReleased)) {
                // finished while the header is still opening: close it without calling the listener
                notifyStateChanged(RefreshState.PullDownCanceled);
                animSpinner(0, () -> notifyStateChanged(RefreshState.None));
            } else if (mState == RefreshState.Refreshing) {
                notifyStateChanged(RefreshState.RefreshFinish);
                int startDelay = mRefreshHeader != null ? mRefreshHeader.onFinish(SmartRefreshLayout.this, success) : 0;
                postDelayed(() -> animSpinner(0, () -> notifyStateChanged(RefreshState.None)), Math.max(0, startDelay));
            }
            if (noMoreData != null) {
                setNoMoreData(noMoreData);
            }
        };
        if (delayed > 0) {
            postDelayed(runnable, delayed);
        } else {
            runnable.run();
        }
        return this;
    }

    public RefreshLayout finishLoadMore() {
        long passTime = System.currentTimeMillis() - mLastOpenTime;
        return finishLoadMore(Math.min(Math.max(0, 300 - (int) passTime), 300), true, false);
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        long passTime = System.currentTimeMillis() - mLastOpenTime;
        return finishLoadMore(Math.min(Math.max(0, 300 - (int) passTime), 300), true, true);
    }

    public RefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMoreData) {
        Runnable runnable = () -> {
            if (mState == RefreshState.Loading) {
                notifyStateChanged(RefreshState.LoadFinish);
                int startDelay = mRefreshFooter != null ? mRefreshFooter.onFinish(SmartRefreshLayout.this, success) : 0;
                postDelayed(() -> animSpinner(0, () -> notifyStateChanged(RefreshState.None)), Math.max(0, startDelay));
            }
            if (noMoreData) {
                setNoMoreData(true);
            }
        };
        if (delayed > 0) {
            postDelayed(runnable, delayed);
        } else {
            runnable.run();
        }
        return this;
    }

    // ----- touch -----

    /**
     * Whether view (or the child of it under x,y, in view's coordinates) can still scroll in direction.
     */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Starts a drag when the move is vertical enough and the content is at its start (pull down) or end (pull up).
     */
    private boolean startDragIfNeeded(float x, float y) {
        // The library also lets an open header be dragged while it refreshes; this stub starts a
        // drag only from the None state, so moves during Refreshing or Loading are never taken as
        // drags.
        if (mState != RefreshState.None || mContentView == null) {
            return false;
        }
        float dx = x - mTouchX;
        float dy = y - mTouchY;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        float cx = mTouchX - mContentView.getLeft() - mContentView.getTranslationX();
        float cy = mTouchY - mContentView.getTop() - mContentView.getTranslationY();
        if (dy > 0 && mEnableRefresh && mHeaderView != null && !canScroll(mContentView, -1, cx, cy)) {
            mDragDirection = 1;
        } else if (dy < 0 && mEnableLoadMore && mFooterView != null && !mFooterNoMoreData
                && !canScroll(mContentView, 1, cx, cy)) {
            mDragDirection = -1;
        } else {
            return false;
        }
        // measure the drag from where it passed the slop, so the header does not jump
        mTouchY = y > mTouchY ? mTouchY + mTouchSlop : mTouchY - mTouchSlop;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private void dragTo(float y) {
        // The library damps the drag past the header height along a curve that approaches the max
        // drag height; this stub scales the whole drag by mDragRate and cuts it off at the max.
        float dy = (y - mTouchY) * mDragRate;
        if (mDragDirection > 0) {
            int spinner = (int) Math.min(Math.max(0, dy), mHeaderHeight * mHeaderMaxDragRate);
            moveSpinner(spinner, true);
            notifyStateChanged(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            int spinner = (int) Math.max(Math.min(0, dy), -mFooterHeight * mFooterMaxDragRate);
            moveSpinner(spinner, true);
            notifyStateChanged(-spinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mDragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragDirection != 0 || startDragIfNeeded(ev.getX(), ev.getY());
            default:
                return mDragDirection != 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection != 0 || startDragIfNeeded(ev.getX(), ev.getY())) {
                    dragTo(ev.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0) {
                    mDragDirection = 0;
                    overSpinner();
                }
                return true;
            default:
                return true;
        }
    }
}
