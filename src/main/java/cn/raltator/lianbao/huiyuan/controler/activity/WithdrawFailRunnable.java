/*
 * On a failed withdrawal, this dismisses the loading dialog before it shows the error toast. The
 * activity is not finished, so the screen stays open.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

class WithdrawFailRunnable implements Runnable {
    final WithdrawCallback callback;
    final String message;

    WithdrawFailRunnable(WithdrawCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.dialog.dismiss();
        ToastUtil.showToast(callback.activity.context, message);
    }
}
