/*
 * Handles the × button of the pushed-order dialog the same way 取消 is handled: the dialog closes
 * and polling resumes.
 */
package cn.raltator.lianbao.framework.activity;

import android.view.View;

/**
 * Close (×) on the pushed-order dialog: closes it without booking and resumes the polling that
 * stopped when it opened. The dialog is only shown by the connected OrderService, so orderService
 * is set by then.
 */
class DialogCloseListener implements View.OnClickListener {

    /**
     * timeDialog and orderService are looked up on the activity at each click rather than stored
     * in this listener.
     */
    final MainActivity activity;

    DialogCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.timeDialog.dismiss();
        activity.orderService.startPolling();
    }
}
