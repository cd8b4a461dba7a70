package cn.raltator.lianbao.gongdan.listener;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ProcessingOrderRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final MyOrderFragment fragment;

    ProcessingOrderRefreshListener(MyOrderFragment myOrderFragment) {
        this.fragment = myOrderFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.fragment.loadFanjianOrders();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }
}
