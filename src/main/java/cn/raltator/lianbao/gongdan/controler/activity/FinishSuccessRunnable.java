/*
 * After a successful finish request, shows a fixed confirmation toast and closes the loading
 * dialog.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

final class FinishSuccessRunnable implements Runnable {
    private final FinishCallback callback;

    FinishSuccessRunnable(FinishCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, "工单已完结");
        // The dialog is dismissed before finish so it does not outlive the activity window.
        callback.dialog.dismiss();
        callback.activity.finish();
    }
}
