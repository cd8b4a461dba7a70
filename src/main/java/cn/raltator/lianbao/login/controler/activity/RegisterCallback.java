/*
 * Listener for the registration code request; success does nothing, while an error is posted to
 * the UI thread as a RegisterErrorTask.
 */
package cn.raltator.lianbao.login.controler.activity;

import cn.raltator.lianbao.login.account.SendCodeListener;

class RegisterCallback implements SendCodeListener {
    final RegisterActivity activity;

    RegisterCallback(RegisterActivity a) {
        this.activity = a;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(String errorMsg) {
        activity.runOnUiThread(new RegisterErrorTask(this, errorMsg));
    }
}
