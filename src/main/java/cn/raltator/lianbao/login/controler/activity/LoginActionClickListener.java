/*
 * Wraps a login screen in a click listener; instances come only from create because the
 * constructor is private.
 */
package cn.raltator.lianbao.login.controler.activity;

import android.view.View;

/**
 * Forwards clicks to the activity's onLoginClick.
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
        // The clicked view is passed through unchanged.
        activity.onLoginClick(view);
    }
}
