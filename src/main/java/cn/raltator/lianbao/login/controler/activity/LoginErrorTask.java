/*
 * UI-thread step after a failed login: shows the error as a toast and closes the loading dialog so
 * the user can retry.
 */
package cn.raltator.lianbao.login.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

class LoginErrorTask implements Runnable {
    final LoginCallback callback;
    final String errorMsg;

    LoginErrorTask(LoginCallback c, String msg) {
        this.callback = c;
        this.errorMsg = msg;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, errorMsg);
        callback.activity.loadingDialog.dismiss();
    }
}
