/*
 * Receives the login outcome and posts it to the activity's UI thread: errors become a
 * LoginErrorTask, success a LoginSuccessTask that also uses the credentials kept here.
 */
package cn.raltator.lianbao.login.controler.activity;

import cn.raltator.lianbao.login.account.LoginListener;

class LoginCallback implements LoginListener {
    final LoginActivity activity;
    final String username;
    final String password;

    LoginCallback(LoginActivity a, String u, String p) {
        this.activity = a;
        this.username = u;
        this.password = p;
    }

    @Override
    public void onError(String errorMsg) {
        activity.runOnUiThread(new LoginErrorTask(this, errorMsg));
    }

    @Override
    public void onSuccess(String token, String userId) {
        // Argument order differs from this method: userId comes before token in the task
        // constructor.
        activity.runOnUiThread(new LoginSuccessTask(this, userId, token));
    }
}
