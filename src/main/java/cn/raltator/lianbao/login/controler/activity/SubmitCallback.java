/*
 * Receives RegisterModel's result and reposts it onto RegisterNextActivity's UI thread through
 * runOnUiThread, where the success or error runnable dismisses the loading dialog this callback
 * carries.
 */
package cn.raltator.lianbao.login.controler.activity;

import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.login.account.RegisterListener;

class SubmitCallback implements RegisterListener {

    final RegisterNextActivity activity;
    final LoadingDialog loadingDialog;

    SubmitCallback(RegisterNextActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new SubmitSuccessRunnable(this));
    }

    @Override
    public void onError(String e) {
        activity.runOnUiThread(new SubmitErrorRunnable(this, e));
    }
}
