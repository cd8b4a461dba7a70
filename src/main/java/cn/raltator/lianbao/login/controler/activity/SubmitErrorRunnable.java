/*
 * On the UI thread, closes the registration loading dialog and toasts the error message from
 * RegisterModel, leaving the form as entered for another try.
 */
package cn.raltator.lianbao.login.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

class SubmitErrorRunnable implements Runnable {
    final SubmitCallback callback;
    final String message;

    SubmitErrorRunnable(SubmitCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.loadingDialog.dismiss();
        ToastUtil.showToast(callback.activity.context, message);
    }
}
