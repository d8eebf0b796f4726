/*
 * Vertical slide-up panel built as a FrameLayout with exactly four children: head, translucent
 * mask, bottom bar and slide view. onMeasure gives the head and bottom bar exact heights that
 * together fill the container, and onLayout stacks the bottom bar under the head and puts the
 * slide view at the bar's top. Nested vertical scrolls from a scrolling child move the slide
 * view's translationY between 0 (collapsed, slide view GONE) and -mSlideAreaHeight (fully open). A
 * pre-draw listener keeps the bottom bar at the same translation, cross-fades the two and reports
 * progress. When the nested scroll stops, the panel snaps to the nearer end, projecting any fling
 * recorded by onNestedFling, and SlideAnimator animates the move.
 */
package com.torsaro.weibao.lib_base.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;

/**
 * 每个view间的间隔采用margin值设置
 */
public class NestedScrollParent_SlideBottom_WithFade extends FrameLayout implements NestedScrollingParent {

    /**
     * 面板拖动速率
     */
    private float DECELERATION_RATE;

    /**
     * 标题View
     */
    private View mHeadView;

    /**
     * 上层半透明遮罩View
     */
    private View mMaskView;

    /**
     * 底部操作栏
     */
    private View mBottomView;

    /**
     * 滑动view
     */
    private View mSlideView;

    /**
     * 滑动view的高度
     */
    private int mSlideViewHeight;

    /**
     * 渐变区域高度
     */
    private int mFadingAreaHeight;

    /**
     * 渐变区域最大高度
     */
    private int FADING_AREA_MAX_HEIGHT = -1;


    /**
     * 滑动区域的高度,最大值为mHeadView的高度
     */
    private int mSlideAreaHeight;

    /**
     * 滑动控制动画控制器
     */
    private SlideAnimator mSlideAnimator;

    /**
     * 是否可以滑动,默认可以
     */
    private boolean isScrollEnable = true;

    /**
     * 是否可以拦截滑动,在滑动过程中,不拦截父View的滑动
     */
    private boolean canSlide;

    /**
     * NestedScrollParent 帮助类
     */
    NestedScrollingParentHelper helper = new NestedScrollingParentHelper(this);

    /**
     * Last fling velocity from onNestedFling, cleared in onStartNestedScroll; onStopNestedScroll
     * uses it to choose between a fling projection and a plain snap.
     */
    private float velocityY = 0;

    private SlidePositionListener mSlidePositionListener;

    private float density;

    /**
     * Created in onFinishInflate, so it stays null for an instance that is never inflated;
     * onAttachedToWindow registers it only when non-null.
     */
    private ViewTreeObserver.OnPreDrawListener mPreDrawListener;

    public NestedScrollParent_SlideBottom_WithFade(Context context) {
        this(context, null);
    }

    public NestedScrollParent_SlideBottom_WithFade(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Scales the constants to pixels: with density 2, the fade cap is 120 px and
        // DECELERATION_RATE is 772.1756.
        density = getContext().getResources().getDisplayMetrics().density;
        FADING_AREA_MAX_HEIGHT = (int) (60 * density);
        DECELERATION_RATE = 386.0878f * density;
    }

    /**
     * isScrollEnable = false 时收起滑动布局
     *
     * @param isScrollEnable 是否可以滑动
     */
    public void setEnableScroll(boolean isScrollEnable) {
        // XOR makes this act only on an actual change. Disabling collapses at once with duration
        // 0, which jumps to 0 and hides the slide view. Enabling does not open the panel.
        if (this.isScrollEnable ^ isScrollEnable) {
            this.isScrollEnable = isScrollEnable;
            if (!this.isScrollEnable) {
                showOrHiddenSlideLayout(false, 0);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();
        // Child order is fixed: head, mask, bottom, slide. Any other count fails during inflation.
        // The slide view starts GONE, matching the collapsed position 0.
        if (childCount != 4) {
            throw new RuntimeException("BottomSlide should have 4 child");
        }
        mHeadView = this.getChildAt(0);
        mMaskView = this.getChildAt(1);
        mBottomView = this.getChildAt(2);
        mSlideView = this.getChildAt(3);
        mSlideView.setVisibility(GONE);
        mPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            float ratio;
            float translateY;
            float reportedPosition = -1;

            @Override
            public boolean onPreDraw() {
                // Fade ratio is the distance travelled over the fade height, clamped to 1. With
                // height 120 and translation -60, both views get alpha 0.5. A zero height gives 0
                // and so avoids dividing by zero.
                translateY = mSlideView.getTranslationY();
                ratio = mFadingAreaHeight == 0 ? 0 : Math.abs(translateY) / (float) mFadingAreaHeight;
                ratio = Math.min(1, ratio);
                mBottomView.setAlpha(1 - ratio);
                mSlideView.setAlpha(ratio);
                // Keeps the bottom bar moving with the slide view, including during SlideAnimator
                // frames, which only translate the slide view.
                if (mBottomView.getTranslationY() != translateY) {
                    mBottomView.setTranslationY(translateY);
                }
                // Open fraction over the whole slide range. With range 400 and translation -100
                // the value is 0.25, and it reaches 1 when fully open.
                float position = mSlideAreaHeight == 0 ? 0 : Math.abs(translateY) / (float) mSlideAreaHeight;
                if (mSlidePositionListener != null && position != reportedPosition) {
                    // Reports progress from 0 (collapsed) to 1 (fully open) over the slide range, when it changed.
                    reportedPosition = position;
                    mSlidePositionListener.onSlidePostionChanged(position);
                }
                // Returning true lets the pending draw proceed.
                return true;
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPreDrawListener != null) {
            getViewTreeObserver().addOnPreDrawListener(mPreDrawListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(mPreDrawListener);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // super.onMeasure has already measured every child as a FrameLayout would, and
        // calcHeadAndBottomViewHeight builds on those child heights.
        mSlideViewHeight = getMeasuredHeight();
        Pair<Integer, Integer> pair = calcHeadAndBottomViewHeight();
        int headHeight = pair.first;
        int bottomHeight = pair.second;

        LayoutParams slideVLayoutParams = (LayoutParams) mSlideView.getLayoutParams();
        // The slide view gets the full container height less its own top margin, never below zero.
        mSlideViewHeight = Math.max(0, mSlideViewHeight - slideVLayoutParams.topMargin);

        // Fade height is the bottom bar height capped at FADING_AREA_MAX_HEIGHT. A 300 px bar with
        // a 120 px cap fades over 120 px.
        mFadingAreaHeight = FADING_AREA_MAX_HEIGHT == -1 ? bottomHeight : Math.min(bottomHeight, FADING_AREA_MAX_HEIGHT);
        // Slide range is the head height less the slide view's top margin. A 500 px head with a
        // 100 px margin gives 400, so the open panel stops short of the head's top by about that
        // margin.
        mSlideAreaHeight = Math.max(0, headHeight - slideVLayoutParams.topMargin);

        // 重新测量头部和底部
        final int paddingHorizontal = getPaddingLeft() + getPaddingRight();
        final int paddingVertical = getPaddingTop() + getPaddingBottom();
        /* 测量头部*/
        LayoutParams headLayoutParams = (LayoutParams) mHeadView.getLayoutParams();
        final int measureHeadWidth = paddingHorizontal + headLayoutParams.leftMargin + headLayoutParams.rightMargin;
        int childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec, measureHeadWidth, headLayoutParams.width);

        // The head is re-measured at exactly the height chosen by calcHeadAndBottomViewHeight,
        // replacing FrameLayout's first pass.
        int headHeightMeasureSpec = MeasureSpec.makeMeasureSpec(headHeight, MeasureSpec.EXACTLY);
        mHeadView.measure(childWidthMeasureSpec, headHeightMeasureSpec);

        /* 测量mask*/
        LayoutParams maskLayoutParams = (LayoutParams) mMaskView.getLayoutParams();
        final int measureMaskWidth = paddingHorizontal + maskLayoutParams.leftMargin + maskLayoutParams.rightMargin;
        final int measureMaskHeight = paddingVertical + maskLayoutParams.topMargin + maskLayoutParams.bottomMargin;
        childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec, measureMaskWidth, maskLayoutParams.width);
        // The mask uses the parent's own height spec, so with match_parent it spans the whole
        // container behind the panel.
        int childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec, measureMaskHeight, maskLayoutParams.height);
        mMaskView.measure(childWidthMeasureSpec, childHeightMeasureSpec);

        /* 测量底部view*/
        LayoutParams bottomLayoutParams = (LayoutParams) mBottomView.getLayoutParams();
        final int measureBottomMvWidth = paddingHorizontal + bottomLayoutParams.leftMargin + bottomLayoutParams.rightMargin;
        childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec, measureBottomMvWidth, bottomLayoutParams.width);

        // The bottom bar gets exactly the leftover height, so head and bar together fill the
        // container.
        int bottomHeightMeasureSpec = MeasureSpec.makeMeasureSpec(bottomHeight, MeasureSpec.EXACTLY);
        mBottomView.measure(childWidthMeasureSpec, bottomHeightMeasureSpec);

        // 重新测量滑动View
        slideVLayoutParams = (LayoutParams) mSlideView.getLayoutParams();
        final int measureVerticalWidth = paddingHorizontal + slideVLayoutParams.leftMargin + slideVLayoutParams.rightMargin;
        childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec, measureVerticalWidth, slideVLayoutParams.width);
        // The slide view is much taller than the bar it starts on, so when collapsed most of it
        // extends below the container and translation reveals it.
        int verticalHeightMeasureSpec = MeasureSpec.makeMeasureSpec(mSlideViewHeight, MeasureSpec.EXACTLY);
        mSlideView.measure(childWidthMeasureSpec, verticalHeightMeasureSpec);
    }

    /**
     * 计算head和bottom的高度
     *
     * @return Pair<Integer, Integer>
     */
    private Pair<Integer, Integer> calcHeadAndBottomViewHeight() {

        /* 控件高度是否溢出*/
        final int paddingVertical = getPaddingTop() + getPaddingBottom();
        LayoutParams headLayoutParams = (LayoutParams) mHeadView.getLayoutParams();
        LayoutParams bottomLayoutParams = (LayoutParams) mBottomView.getLayoutParams();
        int measureHeadHeight = headLayoutParams.topMargin + headLayoutParams.bottomMargin;
        int measureBottomHeight = bottomLayoutParams.topMargin + bottomLayoutParams.bottomMargin;

        // Height left for the head and bottom bar after vertical padding.
        int availableHeight = getMeasuredHeight() - paddingVertical;
        int totalHeight = mHeadView.getMeasuredHeight() + measureHeadHeight + mBottomView.getMeasuredHeight() + measureBottomHeight;

        int headHeight = mHeadView.getMeasuredHeight();
        int bottomHeight = mBottomView.getMeasuredHeight();

        // If everything fits, the bar absorbs the spare space: available 1000, head 400 and bar
        // 200 with no margins give a bar of 600. Otherwise the head shrinks: available 500 gives a
        // head of 300, never below 0.
        if (totalHeight <= availableHeight) {
            bottomHeight = availableHeight - totalHeight + mBottomView.getMeasuredHeight();
        } else {
            headHeight = Math.max(0, availableHeight - mBottomView.getMeasuredHeight() -
                    measureBottomHeight - measureHeadHeight);
        }
        return new Pair<>(headHeight, bottomHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Head and mask share the padded top-left origin, offset by their own margins.
        final int left_head = getPaddingLeft();
        final int top_head = getPaddingTop();
        LayoutParams headLayoutParams = (LayoutParams) mHeadView.getLayoutParams();
        // 布局头部
        int dx = left_head + headLayoutParams.leftMargin;
        int dy = top_head + headLayoutParams.topMargin;
        mHeadView.layout(dx, dy, dx + mHeadView.getMeasuredWidth(),
                dy + mHeadView.getMeasuredHeight());

        // 布局mask
        LayoutParams maskLayoutParams = (LayoutParams) mMaskView.getLayoutParams();
        dx = left_head + maskLayoutParams.leftMargin;
        dy = top_head + maskLayoutParams.topMargin;
        mMaskView.layout(dx, dy, dx + mMaskView.getMeasuredWidth(),
                dy + mMaskView.getMeasuredHeight());

        // 布局bottom
        LayoutParams bottomLayoutParams = (LayoutParams) mBottomView.getLayoutParams();
        dx = left_head + bottomLayoutParams.leftMargin;
        // The bottom bar sits directly under the head, separated by the two adjoining margins.
        dy = mHeadView.getBottom() + headLayoutParams.bottomMargin + bottomLayoutParams.topMargin;
        mBottomView.layout(dx, dy, dx + mBottomView.getMeasuredWidth(),
                dy + mBottomView.getMeasuredHeight());
        // 布局slideView
        final LayoutParams vLayoutParams = (LayoutParams) mSlideView.getLayoutParams();
        dx = left_head + vLayoutParams.leftMargin;
        // The slide view starts at the bar's top. Its top margin is not applied here; it only
        // shortens its height and the slide range.
        dy = mBottomView.getTop();
        mSlideView.layout(dx, dy, dx + mSlideView.getMeasuredWidth(), dy + mSlideViewHeight);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Decided once per gesture: a touch that starts while the panel is between its ends,
        // including mid-animation, cannot start a nested scroll.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            canSlide = !isInSlideMode();
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isInSlideMode() {
        // True only while the translation is strictly between the collapsed and open ends.
        return mSlideView.getTranslationY() != 0 && mSlideView.getTranslationY() != -mSlideAreaHeight;
    }

    public void setSlideListener(SlidePositionListener listener) {
        mSlidePositionListener = listener;
    }

    /**
     * 设置显示或隐藏显示滑动布局
     *
     * @param isShow   显示或隐藏
     * @param duration 滑动到终点位置所消耗的时间，-1为默认效果，0为直接移动，
     */
    public void showOrHiddenSlideLayout(boolean isShow, int duration) {

        // Does nothing before layout, since the slide range would not be known yet.
        if (getChildCount() == 0 || getHeight() == 0)
            return;

        // Cancelling first stops two animators from driving the same translation.
        if (mSlideAnimator != null && mSlideAnimator.isRunning()) {
            mSlideAnimator.cancel();
        }

        if (isShow) {
            if (mSlideView.getTranslationY() != -mSlideAreaHeight) {
                mSlideView.setVisibility(VISIBLE);
                // Revealed at alpha 0; the pre-draw listener then fades it in as it rises. Any
                // negative duration becomes -1, which selects the automatic duration.
                mSlideView.setAlpha(0);
                animateViewToTargetTraslateY(mSlideView, -mSlideAreaHeight, duration < 0 ? -1 : duration);
            }
        } else if (mSlideView.getTranslationY() != 0) {
            animateViewToTargetTraslateY(mSlideView, 0, duration < 0 ? -1 : duration);
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepts only vertical scrolls, and only when enabled and canSlide was set at
        // ACTION_DOWN.
        velocityY = 0;
        return isScrollEnable && canSlide && (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {

        if (dy < 0) {   // 用户手指下滑 -> 显示控制view
            // 子view无法上滑时,并且控制view没有完全显示 -> 做内部移动
            if (!target.canScrollVertically(dy) && mSlideView.getTranslationY() < 0) {
                // Finger moving down while the child is already at its top: the panel lowers by at
                // most its remaining offset. At -100 with dy -30 it moves to -70 and consumes 30;
                // with dy -150 it stops at 0 and consumes 100.
                int currentT = (int) -mSlideView.getTranslationY();
                int deltaY = Math.min(currentT, -dy);
                mSlideView.setTranslationY(mSlideView.getTranslationY() + deltaY);
                mBottomView.setTranslationY(mSlideView.getTranslationY());
                consumed[1] = deltaY;
                showBottomSlideLayoutIfNeeded();
            }
        } else if (dy > 0) { // 用户手指上滑 -> 显示列表view
            // Finger moving up: the panel takes the scroll first while it is mid-range, or once
            // the child cannot scroll further. At -100 with range 400 there is 300 px of room, so
            // dy 50 moves it to -150.
            if ((isInSlideMode() || !target.canScrollVertically(dy))
                    && mSlideView.getTranslationY() > -mSlideAreaHeight) {
                //本View优先响应点击事件时,子view无法下滑时,则本view进行向下偏移
                int deltaY = (int) (mSlideView.getTranslationY() + mSlideAreaHeight);
                deltaY = Math.min(deltaY, dy);
                mSlideView.setTranslationY(mSlideView.getTranslationY() - deltaY);
                mBottomView.setTranslationY(mSlideView.getTranslationY());
                consumed[1] = deltaY;
                showBottomSlideLayoutIfNeeded();
            }

        }
    }

    private void showBottomSlideLayoutIfNeeded() {
        // Any offset of the bar from rest makes the slide view visible at alpha 0 so the pre-draw
        // fade can show it.
        if (Math.abs(mBottomView.getTranslationY()) > 0) {
            if (mSlideView.getVisibility() == GONE) {
                mSlideView.setVisibility(VISIBLE);
                mSlideView.setAlpha(0);
            }
        }
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int nestedScrollAxes) {
        helper.onNestedScrollAccepted(child, target, nestedScrollAxes);
    }

    @Override
    public void onStopNestedScroll(View target) {
        boolean isMaximumSlide = false;
        // The flag is set when the child can still scroll in the direction matching the fling
        // sign. The snap below runs only when the panel is mid-range or the flag is clear.
        if (velocityY < 0 && target.canScrollVertically(1)) {
            isMaximumSlide = true;
        } else if (velocityY > 0 && target.canScrollVertically(-1)) {
            isMaximumSlide = true;
        }
        if (isInSlideMode() || !isMaximumSlide) {

            if (mSlideAnimator != null && mSlideAnimator.isRunning()) {
                mSlideAnimator.cancel();
            }

            if (velocityY != 0) {
                // Projected distance is v²/(2·DECELERATION_RATE). At density 2 and 2000 px/s that
                // is about 2590 px. A positive velocity is turned into an upward offset, toward
                // the open end.
                int flingDistance = (int) (velocityY * velocityY / DECELERATION_RATE / 2);
                flingDistance = velocityY > 0 ? -flingDistance : flingDistance;
                int slideToPosition = getSlideStopPositionByOffset(flingDistance);
                // Duration scales with the distance to the chosen end. Moving from -100 to -400 at
                // density 2 gives 300·300/772.18, about 116 ms.
                int duration  = (int) ((int) Math.abs(slideToPosition - mSlideView.getTranslationY()) * 300 / DECELERATION_RATE);
                animateViewToTargetTraslateY(mSlideView, slideToPosition, duration);
                invalidate();
            } else {
                // With no fling, the panel settles at whichever end is nearer.
                int targetPosition = getSlideStopPositionByOffset(0);
                animateViewToTargetTraslateY(mSlideView, targetPosition, -1);
            }
        }
        // Reached whether or not a snap happened, so the helper's nested axes are always cleared.
        helper.onStopNestedScroll(target);
    }

    /**
     * 根据滑动偏移量和当前位置，返回滑动停止的位置
     *
     * @param dY 滑动偏移量
     * @return 滑动停止位置
     */
    private int getSlideStopPositionByOffset(int dY) {
        // Returns -1 as a sentinel when nothing has been laid out.
        if (getHeight() == 0 || getChildCount() == 0)
            return -1;

        float targetTranslateY = mSlideView.getTranslationY() + dY;
        // The threshold is the halfway point of the range. With range 400 it is -200: a target of
        // -150 collapses to 0 and -250 opens to -400.
        boolean toUp = targetTranslateY > -mSlideAreaHeight / (float) 2;
        return toUp ? 0 : -mSlideAreaHeight;
    }

    /**
     * 按照指定时间移动
     *
     * @param view  要移动的view
     * @param top   view移动到的位置
     * @param time  view移动的时间，-1表示自动模式（时间与view移动的距离 * 是个常量），0表示直接移动到指定位置
     */
    private void animateViewToTargetTraslateY(final View view, final int top, int time) {
        // A zero range is excluded, which also keeps the automatic duration below from dividing by
        // zero.
        if (getChildCount() == 0 || getHeight() == 0 || mSlideAreaHeight == 0)
            return;
        int currentTraslateY = (int) view.getTranslationY();
        int dY = top - currentTraslateY;
        if (currentTraslateY != top) {
            // Automatic mode spends 300 ms on the full range: with range 400, a 100 px move takes
            // 75 ms. Integer division turns very short moves into 0, which jumps straight to the
            // target.
            int durationTime = (time == -1) ? (300 * Math.abs(dY) / mSlideAreaHeight) : time;
            if (durationTime == 0) {
                view.setTranslationY(top);
                showHiddenViewByPosition(top);
                return;
            }
            //有滑动距离，获取滑动Animator
            mSlideAnimator = new SlideAnimator(view, new Action() {
                @Override
                public void consume() {
                    showHiddenViewByPosition(top);
                }
            }, currentTraslateY, top);
            mSlideAnimator.setDuration(durationTime);
            mSlideAnimator.start();
        } else {
            //如果无滑动距离，则直接回调
            showHiddenViewByPosition(top);
        }
    }

    /**
     * Only the collapsed position hides the slide view; every other target keeps it visible.
     */
    private void showHiddenViewByPosition(final int top) {
        if (top == 0) {
            mSlideView.setVisibility(GONE);
        } else {
            mSlideView.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // Only records the velocity for onStopNestedScroll and reports the fling as consumed; it
        // affects the snap only if this call comes before the stop.
        this.velocityY = velocityY;
        return true; // 拦截父view滑动
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Returning false lets the child receive the fling before this parent is asked about it.
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        return helper.getNestedScrollAxes();
    }

    /**
     * Left empty: all panel movement happens in onNestedPreScroll, before the child scrolls.
     */
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {

    }


    /**
     * 滑动移动动画
     */
    private static class SlideAnimator extends ValueAnimator {

        /**
         * Animates integer translation values on the given view only; the bottom bar follows
         * through the pre-draw listener.
         */
        public SlideAnimator(final View targetView, final Action animatorEndAction, int... values) {
            addUpdateListener(new AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The values come from setIntValues, so the animated value is an Integer.
                    float currentValue = (Integer) animation.getAnimatedValue();
                    targetView.setTranslationY(currentValue);
                }
            });
            setIntValues(values);
            addListener(new AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Android's ValueAnimator.cancel also reports the end, so the visibility
                    // action runs after a cancel too.
                    if (animatorEndAction != null) {
                        animatorEndAction.consume();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    /**
     * Callback base with a no-op consume, overridden inline where an end action is needed.
     */
    private static class Action {
        public void consume() {

        }
    }

    /**
     * Receives the open fraction from 0 (collapsed) to 1 (open), only when it changes between
     * frames.
     */
    public interface SlidePositionListener {
        void onSlidePostionChanged(float value);
    }


}
