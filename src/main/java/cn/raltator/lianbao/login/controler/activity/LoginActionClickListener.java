package cn.raltator.lianbao.login.controler.activity;

import android.view.View;

/**
 * Despite its name, this listener forwards clicks to the activity's onRegisterClick.
 */
final class LoginActionClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    private LoginActionClickListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    public static View.OnClickListener create(LoginActivity a) {
        return new LoginActionClickListener(a);
    }

    @Override
    public void onClick(View view) {
        activity.onRegisterClick(view);
    }
}
