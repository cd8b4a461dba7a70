/*
 * Keeps the MyOrderFragment it was built with and hands each pull-down to its loadJijianOrders, so
 * the listener itself holds no reload state.
 */
package cn.raltator.lianbao.gongdan.listener;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-down reloads the jijian orders through the fragment. Pull-up has an empty body.
 */
class JijianRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final MyOrderFragment fragment;

    JijianRefreshListener(MyOrderFragment myOrderFragment) {
        this.fragment = myOrderFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.fragment.loadJijianOrders();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }
}
