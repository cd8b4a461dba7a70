/*
 * ListView-typed pull-to-refresh listener for the service list; it keeps the fragment passed in
 * and routes pull-down to its loadServiceOrders, leaving loading and list state to the fragment.
 */
package cn.raltator.lianbao.gongdan.listener;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉服务单列表 刷新
 */
class ServiceRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{
    final MyOrderFragment fragment;

    ServiceRefreshListener(MyOrderFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A pull-down reloads only the service orders. Pull-up is left empty, so pulling up requests
     * nothing.
     */
    public void onPullDownToRefresh(	PullToRefreshBase<ListView>refreshView){

        fragment.loadServiceOrders();
    }
    public void onPullUpToRefresh(	PullToRefreshBase<ListView>refreshView){

    }
}
