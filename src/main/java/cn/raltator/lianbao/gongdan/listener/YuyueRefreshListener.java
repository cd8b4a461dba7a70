/*
 * Keeps the MyOrderFragment it was built with, so each pull-down reload runs against that
 * fragment's current state.
 */
package cn.raltator.lianbao.gongdan.listener;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-down reloads the yuyue orders through the fragment. Pull-up has an empty body, so it does
 * nothing.
 */
class YuyueRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final MyOrderFragment fragment;

    YuyueRefreshListener(MyOrderFragment myOrderFragment) {
        this.fragment = myOrderFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.fragment.loadYuyueOrders();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }
}
