package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Stand-in for the unserved PullToRefresh library's list view, with the members the app calls.
 * Its ListView has one header row, which shows "正在刷新…" while a refresh runs, so the positions
 * that reach the item click listener count that row first (the first item is position 1). The
 * empty view moves into this frame, so a pull over an empty list refreshes too.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    private final TextView refreshingText;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs, new ListView(context));
        refreshableView.setId(android.R.id.list);
        refreshingText = new TextView(context);
        refreshingText.setText("正在刷新…");
        refreshingText.setGravity(Gravity.CENTER);
        refreshingText.setVisibility(View.GONE);
        // The text sits in a frame, as a GONE header row would still take its height.
        FrameLayout header = new FrameLayout(context);
        header.addView(refreshingText);
        refreshableView.addHeaderView(header, null, false);
    }

    public void setAdapter(ListAdapter adapter) {
        refreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        refreshableView.setOnItemClickListener(listener);
    }

    public void setEmptyView(View emptyView) {
        if (emptyView != null && emptyView.getParent() != this) {
            ViewGroup.LayoutParams params = emptyView.getLayoutParams();
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            addView(emptyView, new LayoutParams(params.width, params.height, Gravity.CENTER));
        }
        refreshableView.setEmptyView(emptyView);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListAdapter adapter = refreshableView.getAdapter();
        if (adapter == null || adapter.isEmpty() || refreshableView.getChildCount() == 0) {
            return true;
        }
        // The empty header row is not always laid out; then the first row at the top is the start.
        return refreshableView.getFirstVisiblePosition() <= refreshableView.getHeaderViewsCount()
                && refreshableView.getChildAt(0).getTop() >= refreshableView.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListAdapter adapter = refreshableView.getAdapter();
        int childCount = refreshableView.getChildCount();
        if (adapter == null || adapter.isEmpty() || childCount == 0) {
            return true;
        }
        return refreshableView.getLastVisiblePosition() == refreshableView.getCount() - 1
                && refreshableView.getChildAt(childCount - 1).getBottom()
                <= refreshableView.getHeight() - refreshableView.getPaddingBottom();
    }

    @Override
    protected void onRefreshStateChanged(boolean refreshing) {
        refreshingText.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }
}
