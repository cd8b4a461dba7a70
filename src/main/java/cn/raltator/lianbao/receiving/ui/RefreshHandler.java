/*
 * Answers a pull-down on the list by reloading orders through the fragment; a pull-up has no
 * action.
 */
package cn.raltator.lianbao.receiving.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshHandler implements PullToRefreshBase.OnRefreshListener2 {
    final OrderListFragment fragment;

    RefreshHandler(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Reuses the fragment's loadOrders, which also registers the fragment's load callback on
        // the shared model again.
        fragment.loadOrders();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }
}
