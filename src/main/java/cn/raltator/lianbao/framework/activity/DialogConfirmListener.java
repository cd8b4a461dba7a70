/*
 * Handles 确定 on the pushed-order dialog: hides the work order view, closes the dialog, then
 * resumes order polling.
 */
package cn.raltator.lianbao.framework.activity;

import android.view.View;

class DialogConfirmListener implements View.OnClickListener {

    final MainActivity activity;

    DialogConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // orderService must already be connected, or startPolling below fails.
        activity.hideOrder();//隐藏工单
        // Unlike the cancel and close handlers, hideOrder runs before this.
        activity.timeDialog.dismiss();
        activity.orderService.startPolling();
    }
}
