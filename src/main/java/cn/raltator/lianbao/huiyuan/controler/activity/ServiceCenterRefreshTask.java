package cn.raltator.lianbao.huiyuan.controler.activity;

class ServiceCenterRefreshTask implements Runnable {
    final ServiceCenterCallback callback;

    ServiceCenterRefreshTask(ServiceCenterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Closes this request's dialog, then fetches the status again.
        this.callback.dialog.dismiss();
        this.callback.activity.loadServiceStatus();
    }
}
