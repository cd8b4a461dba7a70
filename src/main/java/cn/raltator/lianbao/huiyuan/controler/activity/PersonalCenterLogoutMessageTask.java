/*
 * Runnable for the logout error path, posted by PersonalCenterLogoutCallback.onError.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

/**
 * Logout failure path: closes the dialog and shows the error, leaving stored credentials
 * untouched.
 */
class PersonalCenterLogoutMessageTask implements Runnable {
    final PersonalCenterLogoutCallback callback;
    final String message;

    PersonalCenterLogoutMessageTask(PersonalCenterLogoutCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        // Dismissed before the toast, so the dialog is closed whatever the message holds, even an
        // empty one.
        this.callback.dialog.dismiss();
        ToastUtil.showToast(this.callback.activity.context, this.message);
    }
}
