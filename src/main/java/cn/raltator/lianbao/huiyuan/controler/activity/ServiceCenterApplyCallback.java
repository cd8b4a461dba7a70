/*
 * Moves the result of a service center request onto the UI thread. Success posts
 * ServiceCenterRefreshTask, and an error posts ServiceCenterApplyMessageTask together with the
 * message.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.view.LoadingDialog;

/**
 * Listener for a service center request; success reloads the status instead of patching the screen
 * locally.
 */
class ServiceCenterApplyCallback implements ResultListener {
    final ServiceCenterActivity activity;
    final LoadingDialog dialog;

    ServiceCenterApplyCallback(ServiceCenterActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        // The refresh task gets this callback so it can reach the activity and the dialog.
        activity.runOnUiThread(new ServiceCenterRefreshTask(this));
    }

    @Override
    public void onError(String message) {
        // The message is handed over as received, with no check for empty text.
        activity.runOnUiThread(new ServiceCenterApplyMessageTask(this, message));
    }
}
