/*
 * Wraps a login screen in a click listener for the forgot-password action; instances come only
 * from create because the constructor is private.
 */
package cn.raltator.lianbao.login.controler.activity;

import android.view.View;

/**
 * Forwards clicks to the activity's onForgetPasswordClick.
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
        // The clicked view is passed through unchanged.
        activity.onForgetPasswordClick(view);
    }
}
