/*
 * Runs on the UI thread after a status request fails, and reads the dialog and the activity from
 * the callback that posted it.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

/**
 * Status fetch failed: closes the dialog and shows the message; the apply status on screen is left
 * unchanged.
 */
class ServiceCenterStatusMessageTask implements Runnable {
    final ServiceCenterStatusCallback callback;
    final String message;

    ServiceCenterStatusMessageTask(ServiceCenterStatusCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        // onError posts only this task, so on failure the dialog is closed here and nowhere else.
        this.callback.dialog.dismiss();
        ToastUtil.showToast(this.callback.activity.context, this.message);
    }
}
