/*
 * UI-thread step after a failed reset: closes the loading dialog and shows the error, leaving the
 * screen open so the user can try again.
 */
package cn.raltator.lianbao.login.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

class PasswordResetErrorTask implements Runnable {
    final PasswordResetCallback callback;
    final String errorMsg;

    PasswordResetErrorTask(PasswordResetCallback c, String msg) {
        this.callback = c;
        this.errorMsg = msg;
    }

    @Override
    public void run() {
        callback.dialog.dismiss();
        ToastUtil.showToast(callback.activity.context, errorMsg);
    }
}
