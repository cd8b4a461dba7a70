/*
 * Receives the detail request's outcome and moves it onto the UI thread. Success fills the screen
 * through DetailSuccessTask, and an error text goes to a ToastDismissRunnable.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;

class DetailCallback implements ResultListener {
    final GongdanDetailActivity activity;

    DetailCallback(GongdanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new DetailSuccessTask(this));
    }

    @Override
    public void onError(String error) {
        activity.runOnUiThread(new ToastDismissRunnable(this,error));
    }
}
