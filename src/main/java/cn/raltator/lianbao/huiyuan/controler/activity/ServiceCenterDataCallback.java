/*
 * Relays a service-center data submission result to the activity's UI thread and holds the loading
 * dialog for its tasks. Success posts ServiceCenterDataSubmitTask, which dismisses the dialog,
 * toasts and finishes the screen; an error posts ServiceCenterDataMessageTask.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.view.LoadingDialog;

class ServiceCenterDataCallback implements ResultListener {
    final ServiceCenterDataActivity activity;
    final LoadingDialog dialog;

    ServiceCenterDataCallback(ServiceCenterDataActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new ServiceCenterDataSubmitTask(this));
    }

    @Override
    public void onError(String message) {
        activity.runOnUiThread(new ServiceCenterDataMessageTask(this, message));
    }
}
