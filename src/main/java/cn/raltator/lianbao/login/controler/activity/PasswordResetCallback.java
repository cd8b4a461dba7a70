/*
 * Listener for the password-reset request that keeps the screen and its loading dialog, and posts
 * each outcome to the UI thread as a success or error task.
 */
package cn.raltator.lianbao.login.controler.activity;

import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.login.account.ForgetPasswordListener;

class PasswordResetCallback implements ForgetPasswordListener {
    final ForgetPasswordActivity activity;
    /**
     * Dialog shown while the request runs; both result tasks dismiss it.
     */
    final LoadingDialog dialog;

    PasswordResetCallback(ForgetPasswordActivity a, LoadingDialog d) {
        this.activity = a;
        this.dialog = d;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new PasswordResetSuccessTask(this));
    }

    @Override
    public void onError(String errorMsg) {
        activity.runOnUiThread(new PasswordResetErrorTask(this, errorMsg));
    }
}
