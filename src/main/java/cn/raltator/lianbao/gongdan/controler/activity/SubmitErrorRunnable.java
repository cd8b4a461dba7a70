/*
 * After a failed submit, closes the loading dialog and shows the error text; the detail activity
 * stays open so the data can be sent again.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

final class SubmitErrorRunnable implements Runnable {
    private final SubmitCallback callback;
    private final String message;

    SubmitErrorRunnable(SubmitCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.activity.loadingDialog.dismiss();
        ToastUtil.showToast(callback.activity.context, message);
    }
}
