package cn.raltator.lianbao.login.controler.activity;

import android.view.View;

/**
 * Despite its name, this listener forwards clicks to the activity's onLoginClick.
 */
final class LoginForgetClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    private LoginForgetClickListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    public static View.OnClickListener create(LoginActivity a) {
        return new LoginForgetClickListener(a);
    }

    @Override
    public void onClick(View view) {
        activity.onLoginClick(view);
    }
}
