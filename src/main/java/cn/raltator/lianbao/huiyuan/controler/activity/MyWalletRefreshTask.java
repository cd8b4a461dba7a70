/*
 * Runnable posted by MyWalletCallback.onSuccess. When run on the UI thread, it calls the
 * callback's refresh, which calls the activity's updateUi.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

final class MyWalletRefreshTask implements Runnable {
    private final MyWalletCallback callback;

    private MyWalletRefreshTask(MyWalletCallback callback) {
        this.callback = callback;
    }

    public static Runnable create(MyWalletCallback callback) {
        return new MyWalletRefreshTask(callback);
    }

    @Override
    public void run() {
        callback.refresh();
    }
}
