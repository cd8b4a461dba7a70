/*
 * Listener for the forgot-password code request; success needs no action, and an error is handed
 * to the UI thread as a VerifyCodeFailedTask.
 */
package cn.raltator.lianbao.login.controler.activity;

import cn.raltator.lianbao.login.account.SendCodeListener;

class VerifyCodeCallback implements SendCodeListener {
    final ForgetPasswordActivity activity;

    VerifyCodeCallback(ForgetPasswordActivity a) {
        this.activity = a;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(String errorMsg) {
        activity.runOnUiThread(new VerifyCodeFailedTask(this, errorMsg));
    }
}
