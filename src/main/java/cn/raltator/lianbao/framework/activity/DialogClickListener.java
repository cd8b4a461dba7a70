package cn.raltator.lianbao.framework.activity;

import android.view.View;

class DialogClickListener implements View.OnClickListener {

    final MainActivity activity;

    DialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // orderService must already be connected, or startPolling below fails.
        activity.loadOrders();//加载工单
        activity.timeDialog.dismiss();
        activity.orderService.startPolling();
    }
}
