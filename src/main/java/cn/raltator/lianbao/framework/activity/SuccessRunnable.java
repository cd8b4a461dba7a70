/*
 * Shows a fixed success toast through the activity's context, then dismisses the loading dialog;
 * OrderCallback runs it on the UI thread.
 */
package cn.raltator.lianbao.framework.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

class SuccessRunnable implements Runnable {

    final OrderCallback parent;

    SuccessRunnable(OrderCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ToastUtil.showToast(parent.activity.context, "预约成功");
        parent.dialog.dismiss();
    }
}
