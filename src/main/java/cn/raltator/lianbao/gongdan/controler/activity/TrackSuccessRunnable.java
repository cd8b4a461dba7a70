/*
 * After tracking data loads, fills in the order info, sets up the adapter, then closes the loading
 * dialog.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

final class TrackSuccessRunnable implements Runnable {
    private final TrackCallback callback;

    TrackSuccessRunnable(TrackCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.showOrderInfo();
        callback.activity.setupAdapter();
        callback.dialog.dismiss();
    }
}
