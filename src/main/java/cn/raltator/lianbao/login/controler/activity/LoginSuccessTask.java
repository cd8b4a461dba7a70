/*
 * Completes a successful login on the UI thread: stores the user id, token and credentials in the
 * shared user-info singleton, opens the main screen, then dismisses the dialog and closes the
 * login screen.
 */
package cn.raltator.lianbao.login.controler.activity;

import android.content.Intent;

import cn.raltator.lianbao.framework.activity.MainActivity;
import cn.raltator.lianbao.framework.model.SaveUserInfoModel;

class LoginSuccessTask implements Runnable {
    final LoginCallback callback;
    final String userId;
    final String token;

    LoginSuccessTask(LoginCallback c, String uid, String t) {
        this.callback = c;
        this.userId = uid;
        this.token = t;
    }

    @Override
    public void run() {
        // The session data is saved before MainActivity is launched.
        SaveUserInfoModel.getInstance().setUserId(userId);
        SaveUserInfoModel.getInstance().setToken(token);
        SaveUserInfoModel.getInstance().saveCredentials(callback.username, callback.password);
        callback.activity.startActivity(new Intent(callback.activity.context, MainActivity.class));
        callback.activity.loadingDialog.dismiss();
        callback.activity.finish();
    }
}
