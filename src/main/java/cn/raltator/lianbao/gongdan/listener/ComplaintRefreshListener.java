/*
 * Links one pull-to-refresh list to MyOrderFragment: the fragment given at construction is kept
 * for the listener's life, and all reload work and list state stay in that fragment.
 */
package cn.raltator.lianbao.gongdan.listener;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-down reloads the complaint orders through the fragment. Pull-up has an empty body.
 */
class ComplaintRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final MyOrderFragment fragment;

    ComplaintRefreshListener(MyOrderFragment myOrderFragment) {
        this.fragment = myOrderFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.fragment.loadComplaintOrders();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }
}
