/*
 * After a successful withdrawal, this runs on the UI thread. It dismisses the loading dialog,
 * shows a fixed toast and finishes the activity, in that order.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

class WithdrawSuccessRunnable implements Runnable {
    final WithdrawCallback callback;

    WithdrawSuccessRunnable(WithdrawCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The dialog is dismissed before finish so it is not left attached to a closing activity.
        callback.dialog.dismiss();
        ToastUtil.showToast(callback.activity.context, "提现申请已提交");
        callback.activity.finish();
    }
}
