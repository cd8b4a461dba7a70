/*
 * Keeps the MyOrderFragment it was built with and sends each pull-down to its loadShoukuanOrders;
 * the listener has no state of its own beyond that reference.
 */
package cn.raltator.lianbao.gongdan.listener;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-down reloads the shoukuan orders through the fragment. Pull-up has an empty body.
 */
class ShoukuanRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final MyOrderFragment fragment;

    ShoukuanRefreshListener(MyOrderFragment myOrderFragment) {
        this.fragment = myOrderFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.fragment.loadShoukuanOrders();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }
}
