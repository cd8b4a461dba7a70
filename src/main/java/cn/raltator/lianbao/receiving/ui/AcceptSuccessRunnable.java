/*
 * Runs on the UI thread after a successful accept, closing the loading dialog and then showing a
 * success toast.
 */
package cn.raltator.lianbao.receiving.ui;

import cn.raltator.lianbao.framework.util.ToastUtil;

class AcceptSuccessRunnable implements Runnable {
    final AcceptCallbackImpl callback;

    AcceptSuccessRunnable(AcceptCallbackImpl callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dialog.dismiss();
        ToastUtil.showToast(callback.fragment.context, "接单成功");
    }
}
