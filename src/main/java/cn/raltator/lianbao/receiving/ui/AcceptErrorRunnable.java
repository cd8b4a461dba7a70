/*
 * Runs on the UI thread after a failed accept, closing the loading dialog and then showing the
 * error text the request produced.
 */
package cn.raltator.lianbao.receiving.ui;

import cn.raltator.lianbao.framework.util.ToastUtil;

class AcceptErrorRunnable implements Runnable {
    final AcceptCallbackImpl callback;
    final String message;

    AcceptErrorRunnable(AcceptCallbackImpl callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.dialog.dismiss();
        ToastUtil.showToast(callback.fragment.context, message);
    }
}
