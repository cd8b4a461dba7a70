/*
 * Receives the appointment submit result and moves it onto the UI thread. Success posts
 * SuccessRunnable and error posts FailureRunnable; each shows a toast and dismisses the loading
 * dialog held here.
 */
package cn.raltator.lianbao.framework.activity;

import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.view.LoadingDialog;

class OrderCallback implements ResultListener {

    final MainActivity activity;
    final LoadingDialog dialog;

    OrderCallback(MainActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new SuccessRunnable(this));
    }

    @Override
    public void onError(String error) {
        activity.runOnUiThread(new FailureRunnable(this, error));
    }
}
