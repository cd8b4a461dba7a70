/*
 * Runs on the UI thread after a status request succeeds: it pushes the held apply status into the
 * activity and closes the loading dialog.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

class ServiceCenterStatusTask implements Runnable {
    final ServiceCenterStatusCallback callback;

    ServiceCenterStatusTask(ServiceCenterStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The status comes from the held data, not a fresh fetch; the dialog closes afterwards.
        this.callback.activity.updateApplyStatus(this.callback.data.getApplyServiceStatus());
        this.callback.dialog.dismiss();
    }
}
