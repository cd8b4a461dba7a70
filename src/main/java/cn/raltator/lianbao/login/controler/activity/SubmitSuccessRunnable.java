/*
 * On the UI thread, closes the loading dialog, shows a success toast, opens LoginActivity and
 * finishes RegisterNextActivity, so back does not return to the filled form.
 */
package cn.raltator.lianbao.login.controler.activity;

import android.content.Intent;

import cn.raltator.lianbao.framework.util.ToastUtil;

class SubmitSuccessRunnable implements Runnable {
    final SubmitCallback callback;

    SubmitSuccessRunnable(SubmitCallback callback) { this.callback = callback; }

    @Override
    public void run() {
        callback.loadingDialog.dismiss();
        ToastUtil.showToast(callback.activity.context, "注册成功");
        callback.activity.startActivity(new Intent(callback.activity.context, LoginActivity.class));
        callback.activity.finish();
    }
}
