package cn.raltator.lianbao.login.controler.activity;

import android.view.View;

/**
 * Despite its name, this listener forwards clicks to the activity's onForgetPasswordClick.
 */
final class LoginRegisterClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    private LoginRegisterClickListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    public static View.OnClickListener create(LoginActivity a) {
        return new LoginRegisterClickListener(a);
    }

    @Override
    public void onClick(View view) {
        activity.onForgetPasswordClick(view);
    }
}
