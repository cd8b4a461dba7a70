/*
 * Receives the password change result and moves each outcome onto the activity's UI thread with
 * runOnUiThread. Success runs ChangePasswordSuccessRunnable, which toasts and closes the screen.
 * Errors toast the message through showToast.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.util.ToastUtil;

class ChangePasswordCallback implements ResultListener {
    final ChangePasswordActivity activity;

    ChangePasswordCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    final void showToast(String message) {
        ToastUtil.showToast(this.activity.context, message);
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new ChangePasswordSuccessRunnable(this));
    }

    @Override
    public void onError(String message) {
        activity.runOnUiThread(ChangePasswordToastRunnable.createRunnable(this, message));
    }
}
