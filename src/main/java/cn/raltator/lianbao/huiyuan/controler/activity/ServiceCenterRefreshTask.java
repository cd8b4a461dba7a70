/*
 * Runs on the UI thread for ServiceCenterApplyCallback. It dismisses that callback's dialog, then
 * has the activity reload through loadServiceStatus.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

class ServiceCenterRefreshTask implements Runnable {
    final ServiceCenterApplyCallback callback;

    ServiceCenterRefreshTask(ServiceCenterApplyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.dialog.dismiss();
        this.callback.activity.loadServiceStatus();
    }
}
