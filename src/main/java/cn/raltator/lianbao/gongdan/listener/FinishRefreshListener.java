/*
 * Keeps only the MyOrderFragment passed to the constructor, so each pull-down reload runs with
 * whatever state that fragment holds at the time.
 */
package cn.raltator.lianbao.gongdan.listener;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-down reloads the finish orders through the fragment. Pull-up has an empty body.
 */
class FinishRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final MyOrderFragment fragment;

    FinishRefreshListener(MyOrderFragment myOrderFragment) {
        this.fragment = myOrderFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.fragment.loadFinishOrders();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }
}
