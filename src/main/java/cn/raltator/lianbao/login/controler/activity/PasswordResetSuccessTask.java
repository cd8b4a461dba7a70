/*
 * UI-thread step after a successful reset: closes the dialog, shows a fixed confirmation toast and
 * finishes the forgot-password screen.
 */
package cn.raltator.lianbao.login.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

class PasswordResetSuccessTask implements Runnable {
    final PasswordResetCallback callback;

    PasswordResetSuccessTask(PasswordResetCallback c) {
        this.callback = c;
    }

    @Override
    public void run() {
        callback.dialog.dismiss();
        ToastUtil.showToast(callback.activity.context, "密码修改成功");
        callback.activity.finish();
    }
}
