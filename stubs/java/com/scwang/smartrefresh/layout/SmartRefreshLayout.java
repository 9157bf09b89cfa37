// Stand-in for SmartRefreshLayout 1.x (not served): a FrameLayout around its list; a pull down at the top refreshes, a pull up at the bottom loads more (no header/footer animation).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshLoadMoreListener listener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float downY;
    private boolean atTop;
    private boolean atBottom;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    // Loading more here only follows a pull up or autoLoadMore(), never list scrolling alone.
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) { return this; }

    // Starts a refresh as a pull down would; false while one is running.
    public boolean autoRefresh() {
        if (refreshing || loading || listener == null) {
            return false;
        }
        refreshing = true;
        noMoreData = false;
        listener.onRefresh(this);
        return true;
    }

    // Starts loading more as a pull up would; false while busy or after "no more data".
    public boolean autoLoadMore() {
        if (refreshing || loading || noMoreData || listener == null) {
            return false;
        }
        loading = true;
        listener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        loading = false;
        return this;
    }

    public RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        loading = false;
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View child = getChildAt(0);
        if (child != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            atTop = !child.canScrollVertically(-1);
            atBottom = !child.canScrollVertically(1);
        } else if (child != null && ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 4;
            if (atTop && dy > slop) {
                autoRefresh();
            } else if (atBottom && dy < -slop) {
                autoLoadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
