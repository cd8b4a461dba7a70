/*
 * Runs on the UI thread after a failed finish request: it closes the loading dialog and shows the
 * error message, and leaves the activity open for another try.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

final class FinishErrorRunnable implements Runnable {
    private final FinishCallback callback;
    private final String message;

    FinishErrorRunnable(FinishCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.dialog.dismiss();
        ToastUtil.showToast(callback.activity.context, message);
    }
}
