/*
 * Runs on the UI thread after logout succeeds. It closes the callback's dialog, clears the stored
 * credentials and shows a toast, then opens the login screen and finishes every activity tracked
 * by ActivityStack.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.content.Intent;

import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.framework.model.SaveUserInfoModel;
import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.login.controler.activity.LoginActivity;

class PersonalCenterLogoutTask implements Runnable {
    final PersonalCenterLogoutCallback callback;

    PersonalCenterLogoutTask(PersonalCenterLogoutCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.dialog.dismiss();
        SaveUserInfoModel.getInstance().clearCredentials();
        ToastUtil.showToast(this.callback.activity.context, "已退出登录");
        // Started before finishAll, while this activity can still launch it.
        this.callback.activity.startActivity(new Intent(this.callback.activity.context, LoginActivity.class));
        ActivityStack.getInstance().finishAll();
    }
}
