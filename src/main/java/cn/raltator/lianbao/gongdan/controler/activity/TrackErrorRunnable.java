/*
 * On a failed tracking load it still sets up the adapter, then closes the loading dialog and shows
 * the error; unlike success, it skips showOrderInfo.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

final class TrackErrorRunnable implements Runnable {
    private final TrackCallback callback;
    private final String message;

    TrackErrorRunnable(TrackCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.activity.setupAdapter();
        callback.dialog.dismiss();
        ToastUtil.showToast(callback.activity.context, message);
    }
}
