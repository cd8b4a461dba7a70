/*
 * Wraps a login screen in a click listener for the register action; instances come only from
 * create because the constructor is private.
 */
package cn.raltator.lianbao.login.controler.activity;

import android.view.View;

/**
 * Forwards clicks to the activity's onRegisterClick.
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
        // The clicked view is passed through unchanged.
        activity.onRegisterClick(view);
    }
}
