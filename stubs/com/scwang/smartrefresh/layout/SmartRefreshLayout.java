// Stand-in for SmartRefreshLayout 1.x com.scwang.smartrefresh.layout.SmartRefreshLayout: a plain FrameLayout around
// its content that starts a refresh on autoRefresh or a pull down at the top, and a load-more on a pull up at the end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downY;
    private boolean contentAtTop;
    private boolean contentAtEnd;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    /** Starts a refresh after the delay (ms), as the pull animation would; false when one cannot start now. */
    @Override
    public boolean autoRefresh(int delayed) {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        handler.postDelayed(this::startRefresh, delayed);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        finishAfter(RefreshState.Refreshing, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        finishAfter(RefreshState.Loading, delayed);
        return this;
    }

    /**
     * The library plays a finishing animation; here the state drops to None at once or after the
     * delay, and only if that operation is still running.
     */
    private void finishAfter(RefreshState ending, int delayed) {
        Runnable finish = () -> {
            if (state == ending) {
                state = RefreshState.None;
            }
        };
        if (delayed <= 0) {
            finish.run();
        } else {
            handler.postDelayed(finish, delayed);
        }
    }

    private void startRefresh() {
        if (state != RefreshState.None || !enableRefresh) {
            return;
        }
        state = RefreshState.Refreshing;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            state = RefreshState.None;
        }
    }

    private void startLoadMore() {
        if (state != RefreshState.None || !enableLoadMore || loadMoreListener == null) {
            return;
        }
        state = RefreshState.Loading;
        loadMoreListener.onLoadMore(this);
    }

    /** The hosted content: the first child that is not a footer. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof ClassicsFooter)) {
                return child;
            }
        }
        return null;
    }

    /**
     * Unlike the library, nothing is dragged and no header shows: only the distance from press to
     * release, beyond the touch slop, decides, and every event still reaches the content.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View content = getContent();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            contentAtTop = content == null || !content.canScrollVertically(-1);
            contentAtEnd = content == null || !content.canScrollVertically(1);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float pulled = event.getY() - downY;
            if (pulled > touchSlop && contentAtTop) {
                startRefresh();
            } else if (pulled < -touchSlop && contentAtEnd) {
                startLoadMore();
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
