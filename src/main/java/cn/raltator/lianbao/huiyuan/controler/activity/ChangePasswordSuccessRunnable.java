/*
 * Runs on the UI thread once the password change succeeds. It shows a fixed toast and then
 * finishes the activity held by the callback.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

class ChangePasswordSuccessRunnable implements Runnable {
    final ChangePasswordCallback callback;

    ChangePasswordSuccessRunnable(ChangePasswordCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, "密码修改成功");
        callback.activity.finish();
    }
}
