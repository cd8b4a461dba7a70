/*
 * Runnable posted by ServiceCenterApplyCallback.onError; it reaches the dialog and the activity's
 * context through that callback.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

/**
 * Error path: always closes the dialog, then shows the message as received; no reload follows.
 */
class ServiceCenterApplyMessageTask implements Runnable {
    final ServiceCenterApplyCallback callback;
    final String message;

    ServiceCenterApplyMessageTask(ServiceCenterApplyCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        this.callback.dialog.dismiss();
        // The message is shown as received, even when it is empty.
        ToastUtil.showToast(this.callback.activity.context, this.message);
    }
}
