/*
 * Completes a load of money records for MoneyRecordActivity on the UI thread. It rebuilds the list
 * and ends the pull-to-refresh state after both outcomes.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.util.ToastUtil;

class MoneyRecordCallback implements ResultListener {
    final MoneyRecordActivity activity;

    MoneyRecordCallback(MoneyRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.setupList();

                // Only success notifies the adapter that its data changed; an error shows the
                // message instead.
                activity.adapter.notifyDataSetChanged();
                activity.recordListView.onRefreshComplete();
            }
        });

    }

    @Override
    public void onError(final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.setupList();

                ToastUtil.showToast(activity.context, message);
                // onRefreshComplete runs on both paths; without it, the refresh indicator would
                // stay visible after a failed load.
                activity.recordListView.onRefreshComplete();
            }
        });
    }
}
