/*
 * Shows the error text as a toast through the owning activity's context, then dismisses the
 * loading dialog; OrderCallback runs it on the UI thread.
 */
package cn.raltator.lianbao.framework.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

class FailureRunnable implements Runnable {

    final OrderCallback parent;
    final String error;

    FailureRunnable(OrderCallback parent, String error) {
        this.parent = parent;
        this.error = error;
    }

    @Override
    public void run() {
        ToastUtil.showToast(parent.activity.context, error);
        parent.dialog.dismiss();
    }
}
