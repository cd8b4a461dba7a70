/*
 * On a failed start request, closes the confirmation dialog kept in activity.startDialog and shows
 * the error message; the status and button are left as they were.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

final class StartServiceErrorRunnable implements Runnable {
    private final StartServiceCallback callback;
    private final String message;

    StartServiceErrorRunnable(StartServiceCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.activity.startDialog.dismiss();
        ToastUtil.showToast(callback.activity.context, message);
    }
}
