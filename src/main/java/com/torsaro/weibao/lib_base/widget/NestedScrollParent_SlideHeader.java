/*
 * Collapses a header over a content view by scrolling this vertical layout itself, with scrollY
 * running from 0 to mHeaderViewScrollRange. The content is measured tall enough to fill what is
 * left once the header has shrunk to its minimum height. The content child's nested scrolls and
 * flings arrive through the NestedScrollingParent callbacks. These scroll this view first when
 * collapsing, and when expanding only after the child is back at its top. A global layout listener
 * recomputes the header's minimum height and scroll range whenever either child's height changes.
 * Flings run on an OverScroller whose positions are applied from Choreographer frame callbacks,
 * and every position change goes through scrollTo, which clamps it and reports it to the listener.
 */
package com.torsaro.weibao.lib_base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;

/**
 * 这是一个NestedScrollingParent实现,类似于CollapsingToolbarLayout/TabLayout/ViewPager实现的头布局滑动效果。
 *
 * 应用场景是:
 * 1、一个页面包含Header_ScrollView，ViewPager ；Header_ScrollView不是列表，属于变长视图，需要整体浮动，
 * 滚动列表时，只有当列表滚动到顶部，才能划动Header；滑动Header，则TabLayout+ViewPager 跟着滑动，且不受列表异步加载数据的影响。
 *
 * 2、一个页面包含Header_ScrollView、ViewPager ；ViewPager里面的列表滑动体验和CollapsingToolbarLayout系列一致。
 *
 * 注意：
 * a、本View的孩子结构需要固定是2个孩子,一个头部，一个内容
 * b、内容的高度/宽度，需要满铺整个内容区
 *
 */
public class NestedScrollParent_SlideHeader extends LinearLayout implements NestedScrollingParent {

    //--------------------------scroll share val

    final Choreographer mChoreographer = Choreographer.getInstance();

    /**
     * Only records the accepted axes so getNestedScrollAxes can report them; the actual scrolling
     * is done by the callbacks below.
     */
    NestedScrollingParentHelper mNestedScrollingParentHelper = new NestedScrollingParentHelper(this);
    /**
     * header view 的原始测量高度
     */
    private int mHeaderViewOriginalHeight;

    //--------------------------end scroll share val

    //--------------------------scroller share val


    View mViewHeader;//头部View
    /**
     * Both children are taken by index in onFinishInflate, and the layout must supply both,
     * because the content's tree observer is used right away.
     */
    View mViewScrollContent;//内容ScrollView

    /**
     * Largest scrollY allowed; scrollTo, the nested scroll callbacks and fling all clamp against
     * it, and it stays 0 until the first layout pass computes it.
     */
    private int mHeaderViewScrollRange;
    /**
     * Height the header shrinks to when fully collapsed, that is the original height minus the
     * slide distance.
     */
    private int mHeaderViewMinHeight;


    //修正范围
    private boolean foreceScrollBottom = false;

    private int mTouchSlop;
    private int mMinimumVelocity;
    private int mMaximumVelocity;
    private OverScroller mScroller;

    /**
     * Told of every scrollY change and of header height changes, unless header sliding is
     * disabled.
     */
    HeaderScrollChangeListener listener;
    private final String TAG = NestedScrollParent_SlideHeader.class.getSimpleName();

    public NestedScrollParent_SlideHeader(Context context) {
        this(context, null);
    }

    public NestedScrollParent_SlideHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        //固定为垂直方向
        super.setOrientation(LinearLayout.VERTICAL);
        initScrollView();
    }

    private void initScrollView() {
        mScroller = new OverScroller(getContext());
        setFocusable(true);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setWillNotDraw(false);
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * 强制滑到底部
     */
    public void setForceScrollBottomView(boolean forceScrollBottomView) {
        // Read by the layout listener: when false, the scroll range is further capped so the
        // content's bottom never rises above this view's bottom; when true that cap is skipped.
        this.foreceScrollBottom = forceScrollBottomView;
    }

    /**
     * 设置 HeaderView 滑动动画效果，根据 Header 的高度，滑动距离=Header*percent,minHeight=Header*(1-percent)
     *
     * @param percent 取值[0~1]
     */
    public void setHeaderSlideEffect(boolean enable, float percent) {
        headerSlideEnable = enable;
        mSlideMode = SlideAreaMode.SlideMode_Percent;
        // Clamped so the minimum height stays between 0 and the full header height; e.g. 0.4 on a
        // 600px header gives a minimum of 360 and a slide distance of 240.
        percent = Math.max(0, Math.min(percent, 1));
        mSlideRatio = percent;
        requestLayout();
    }

    /**
     * 设置 HeaderView 滑动动画效果，滑动距离=range
     */
    public void setHeaderSlideEffect(boolean enable, int range) {
        headerSlideEnable = enable;
        mSlideMode = SlideAreaMode.SlideMode_Exactly;
        // Negative ranges become 0; ranges larger than the header are clamped to the header height
        // later, once heights are known.
        range = Math.max(0, range);
        mSlideRange = range;
        requestLayout();
    }

    private enum SlideAreaMode {
        SlideMode_Percent, SlideMode_Exactly
    }

    /**
     * When false, onMeasure keeps the plain LinearLayout measurement, nested scrolls are refused
     * and the listener is not called.
     */
    private boolean headerSlideEnable = true;
    private SlideAreaMode mSlideMode = SlideAreaMode.SlideMode_Percent;
    private float mSlideRatio = 1F;
    private float mSlideRange = 0;


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are fixed by position: the first is the header, the second is the content.
        mViewHeader = getChildAt(0);
        mViewScrollContent = getChildAt(1);
        // Runs after every layout pass of the window, so the cached heights below filter out
        // passes where neither child changed size.
        mViewScrollContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            int scrollViewHeight = 0;
            int headerViewHeight = 0;

            @Override
            public void onGlobalLayout() {
                boolean scrollViewHeightChange = scrollViewHeight != mViewScrollContent.getMeasuredHeight();
                boolean headViewHeightChange = headerViewHeight != mViewHeader.getMeasuredHeight();
                if (scrollViewHeightChange || headViewHeightChange) {
                    mHeaderViewOriginalHeight = mViewHeader.getMeasuredHeight();
                    headerViewHeight=mHeaderViewOriginalHeight;
                    scrollViewHeight = mViewScrollContent.getMeasuredHeight();
                    if (mSlideMode == SlideAreaMode.SlideMode_Percent) {
                        // Percent mode, e.g. header 600 with ratio 0.4 gives a minimum height of
                        // 360 and a range of 240.
                        mHeaderViewMinHeight = (int) (1 * (mHeaderViewOriginalHeight * (1 - mSlideRatio)));
                    } else {
                        // Exactly mode caps the slide distance at the header height: range 200 on
                        // a 600 header gives a minimum of 400, and range 800 gives 0.
                        mHeaderViewMinHeight = (int) (mHeaderViewOriginalHeight - Math.max(0, Math.min(mSlideRange, mHeaderViewOriginalHeight)));
                    }
                    mHeaderViewScrollRange = mHeaderViewOriginalHeight - mHeaderViewMinHeight;
                    if (!foreceScrollBottom) {
                        // Both children's height minus this view's height is how far the content
                        // can rise before its bottom meets this view's bottom. E.g. header 600,
                        // content 900 and view 1200 give 300, so a 240 range stays 240. Content of
                        // 500 gives -100, which is clamped to 0 and blocks header scrolling.
                        int banTopHeight = mHeaderViewOriginalHeight + scrollViewHeight - getMeasuredHeight();
                        banTopHeight = banTopHeight >= 0 ? banTopHeight : 0;
                        mHeaderViewScrollRange = Math.min(banTopHeight, mHeaderViewScrollRange);
                    }
                    //上面会导致高度修正，所以下面再做一次状态刷新处理
                    if (headViewHeightChange) {
                        // Passes the current scrollY so the listener sees the new original height
                        // and range without waiting for a scroll.
                        notifyListenerScrollChange(getScrollY());
                    }

                }
            }
        });


    }


    private void notifyListenerScrollChange(int y) {
        if (!headerSlideEnable) {
            return;
        }
        if (listener != null) {
            listener.onScrollChanged(mHeaderViewOriginalHeight, mHeaderViewScrollRange, y);
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        //停止当前scroll动画
        if (action == MotionEvent.ACTION_DOWN && !mScroller.isFinished()) {
            // A finger down stops a running fling, so the touch continues from the current
            // position instead of competing with the scroller.
            mScroller.abortAnimation();
        }
        return super.dispatchTouchEvent(event);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Lets LinearLayout measure both children first; the header's measured height used below
        // comes from this pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (!headerSlideEnable) {
            return;
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Without a bounded height there is no space for the content to fill, so the LinearLayout
        // result is kept.
        if (getChildCount() == 0 || heightMode == MeasureSpec.UNSPECIFIED) {
            Log.e(TAG, "onMeasure1 no child or heightMode is unspecifed");
            return;
        }

        int widthUsed = 0;
        int heightUsed = 0;
        widthUsed += getPaddingLeft() + getPaddingRight();
        heightUsed += getPaddingTop() + getPaddingBottom();

        if (getChildCount() == 2) {
            //header , content
            int mHeaderViewHeight = mViewHeader.getMeasuredHeight();
            int headerMinHeight;
            if (mSlideMode == SlideAreaMode.SlideMode_Percent) {
                headerMinHeight = (int) (1 * (mHeaderViewHeight * (1 - mSlideRatio)));
            } else {
                headerMinHeight = (int) (mHeaderViewHeight - Math.max(0, Math.min(mSlideRange, mHeaderViewHeight)));
            }
            // The content gets the height left after padding and the collapsed header; e.g. view
            // 1200, no padding and header minimum 360 give a content limit of 840. Together with
            // the full header the children then exceed this view, and scrolling reveals that
            // excess.
            heightUsed += headerMinHeight;

            LayoutParams contentLayoutParams = (LayoutParams) mViewScrollContent.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, widthUsed, contentLayoutParams.width);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, heightUsed, contentLayoutParams.height);

            // Only the content is re-measured; the header keeps its size from super.onMeasure, and
            // this view's own measured size is not set again.
            mViewScrollContent.measure(childWidthSpec, childHeightSpec);
        }

    }

    public void setHeaderScrollChangeListener(HeaderScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        if (!headerSlideEnable) {
            return false;
        }
        //我们的 NestedScrollingParent支持 垂直滚动
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int nestedScrollAxes) {
        mNestedScrollingParentHelper.onNestedScrollAccepted(child, target, nestedScrollAxes);
    }

    @Override
    public void onStopNestedScroll(View target) {
        mNestedScrollingParentHelper.onStopNestedScroll(target);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Negative dy means the content is dragged toward its top; the header re-expands only once
        // the content cannot scroll up any further, so the list returns to its top first.
        if (dy < 0) {
            if (getScrollY() > 0) {
                if (!target.canScrollVertically(-1)) {
                    //向下滑动,需要同时需要 target不能滑动，并且 本View是可以向下滑动的
                    int realDy = -Math.min(-dy, getScrollY());
                    // Capped at the current scrollY so scrollY stops at 0; e.g. dy -50 with
                    // scrollY 30 scrolls and consumes -30, leaving -20 for the content.
                    scrollBy(0, realDy);
                    consumed[1] = realDy;
                }
            }
        } else if (dy > 0) {
            //向上滑动，只要没达到 mHeaderViewScrollRange，就优先把事件给自己
            if (getScrollY() < mHeaderViewScrollRange) {
                // Collapsing takes priority over the content; e.g. scrollY 200, range 240 and dy
                // 60 consume 40 here, and the content gets the remaining 20.
                dy = Math.min(dy, mHeaderViewScrollRange - getScrollY());
                scrollBy(0, dy);
                consumed[1] = dy;
            }
        }

    }


    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Receives what the content could not use; the amount scrolled here is not reported back
        // as consumed.
        if (dyUnconsumed == 0) {
            return;
        }

        // Leftover downward motion re-expands the header, capped at scrollY so it stops at 0.
        if (dyUnconsumed < 0) {
            int absDy = -dyUnconsumed;
            if (getScrollY() > 0) {
                int realDy = absDy > getScrollY() ? getScrollY() : absDy;
                scrollBy(0, -(realDy));
            }
        } else if (dyUnconsumed > 0) {
            //向上滑动，只要没达到 mHeaderViewScrollRange，就优先把事件给自己
            if (this.getScrollY() < mHeaderViewScrollRange) {
                // Leftover upward motion collapses the header, at most up to the range.
                int realDy = Math.min(mHeaderViewScrollRange - this.getScrollY(), dyUnconsumed);
                scrollBy(0, realDy);
            }
        }

    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {

        // The velocity is truncated and passed straight to fling; a positive value collapses the
        // header.
        final int dy = (int) velocityY;
        final int myScrollY = getScrollY();

        boolean isScrollDown = dy > 0;
        final boolean parentCanScrollDown = myScrollY < mHeaderViewScrollRange;
        // A collapsing fling is taken while range remains. An expanding fling is taken only when
        // the content is already at its top and the header is not fully expanded. Returning true
        // keeps the content from flinging.
        final boolean selfCanFling = isScrollDown ? parentCanScrollDown
                : (dy < 0 && !target.canScrollVertically(-1) && myScrollY > 0);
        if (selfCanFling) {
            fling(dy);
            return true;
        }
        return false;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // Only flings the content did not use are considered; unlike the pre-fling check, the
        // content's position is not tested here.
        if (!consumed) {
            //快速滑动
            final int dy = (int) velocityY;
            final int myScrollY = getScrollY();

            boolean isScrollDown = dy > 0;
            final boolean parentCanScrollDown = myScrollY < mHeaderViewScrollRange;
            final boolean selfCanFling = isScrollDown ? parentCanScrollDown
                    : (dy < 0 && myScrollY > 0);
            if (selfCanFling) {
                fling(dy);
                return true;
            }

            return false;
        } else {
            return false;
        }
    }


    @Override
    public int getNestedScrollAxes() {
        return mNestedScrollingParentHelper.getNestedScrollAxes();
    }


    //---------> scroller
    private void fling(int velocityY) {
        if (getChildCount() > 0) {
            // Limits the fling to y between 0 and the scroll range, so it stops at full expansion
            // or full collapse.
            mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0,
                    0, mHeaderViewScrollRange, 0, 0);
            // Starts the frame-callback chain; invalidate leads to computeScroll, which keeps
            // posting callbacks until the scroller finishes.
            addScrollChangeCallback();
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        // Each draw pass while the scroller runs posts one more frame callback and requests
        // another draw, so the animation advances about once per frame.
        if (!mScroller.isFinished()) {
            addScrollChangeCallback();
            invalidate();
        }
    }


    private void addScrollChangeCallback() {
        mChoreographer.postFrameCallback(new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                // computeScrollOffset advances the scroller to the current time, and its y goes
                // through scrollTo for clamping and listener notification.
                if (mScroller.computeScrollOffset()) {
                    int currY = mScroller.getCurrY();
                    scrollTo(0, currY);
                }
            }
        });
    }

    @Override
    public void scrollTo(int x, int y) {

        // Every scroll path, including scrollBy, ends up here, so this clamp keeps scrollY within
        // 0 and mHeaderViewScrollRange.
        if (y < 0) {
            y = 0;
        }
        if (y > mHeaderViewScrollRange) {
            y = mHeaderViewScrollRange;
        }

        // Skipping unchanged positions keeps the listener from receiving repeated values, for
        // example at the clamped ends.
        if (super.getScrollY() == y) {
            return;
        }

        super.scrollTo(x, y);

        notifyListenerScrollChange(y);
    }

    /**
     * Receives the header's full height, the current scroll range and scrollY, from which a caller
     * can work out how far the header has collapsed.
     */
    public interface HeaderScrollChangeListener {
        /**
         * @param headerViewOriginalHeight
         * @param mHeaderViewScrollRange
         * @param scrollY
         */
        void onScrollChanged(int headerViewOriginalHeight, int mHeaderViewScrollRange, int scrollY);
    }

}
