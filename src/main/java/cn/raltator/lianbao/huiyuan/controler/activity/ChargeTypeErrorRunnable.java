/*
 * On a failed charge-type load, this runs on the UI thread. It redraws the activity's charge list,
 * shows the error toast and then dismisses the activity's loading dialog.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

class ChargeTypeErrorRunnable implements Runnable {
    final ChargeTypeCallback callback;
    final String message;

    ChargeTypeErrorRunnable(ChargeTypeCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.activity.showChargeList();
        ToastUtil.showToast(this.callback.activity.context, message);
        callback.activity.loadingDialog.dismiss();
    }
}
