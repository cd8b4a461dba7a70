/*
 * Maps pull gestures on the record list to paged loading in MoneyRecordActivity.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MoneyRecordRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final MoneyRecordActivity activity;

    MoneyRecordRefreshListener(MoneyRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pulling down starts again from page 1.
        activity.pageNumber = 1;
        activity.loadRecords();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pulling up advances the page before loading, so page 2 becomes 3 and the next page is
        // requested.
        activity.pageNumber++;
        activity.loadRecords();
    }
}
