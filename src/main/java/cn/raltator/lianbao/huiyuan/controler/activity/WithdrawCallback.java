/*
 * Receives the withdrawal request result and posts it to TakeMoneyActivity's UI thread. Both
 * outcomes dismiss the loading dialog passed in at construction. Success also toasts a fixed
 * message and closes the screen, while failure toasts the message and keeps the screen open.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.view.LoadingDialog;

class WithdrawCallback implements ResultListener {
    final TakeMoneyActivity activity;
    final LoadingDialog dialog;

    WithdrawCallback(TakeMoneyActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new WithdrawSuccessRunnable(this));
    }

    @Override
    public void onError(String message) {
        activity.runOnUiThread(new WithdrawFailRunnable(this, message));
    }
}
