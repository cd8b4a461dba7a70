/*
 * Receives the outcome of a service status request and moves both outcomes onto the activity's UI
 * thread. There ServiceCenterStatusTask or ServiceCenterStatusMessageTask updates the screen and
 * closes the loading dialog.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.huiyuan.wallet.ServiceStatus;

/**
 * Keeps the ServiceStatus passed in at request time. onSuccess carries no data, so the status task
 * reads the apply status from this object.
 */
class ServiceCenterStatusCallback implements ResultListener {
    final ServiceCenterActivity activity;
    final ServiceStatus data;
    final LoadingDialog dialog;

    ServiceCenterStatusCallback(ServiceCenterActivity activity, ServiceStatus data, LoadingDialog dialog) {
        this.activity = activity;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        // The callback passes itself to the task, which then reads data, activity and dialog from
        // these package-private fields.
        activity.runOnUiThread(new ServiceCenterStatusTask(this));
    }

    @Override
    public void onError(String message) {
        activity.runOnUiThread(new ServiceCenterStatusMessageTask(this, message));
    }
}
