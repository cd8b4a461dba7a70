/*
 * Wraps a registration screen in a click listener for the next step; instances come only from
 * create because the constructor is private.
 */
package cn.raltator.lianbao.login.controler.activity;

import android.view.View;

/**
 * Forwards clicks to the activity's onNextClick.
 */
final class RegisterClickListener implements View.OnClickListener {
    private final RegisterActivity activity;

    private RegisterClickListener(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    public static View.OnClickListener create(RegisterActivity a) {
        return new RegisterClickListener(a);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed through unchanged.
        activity.onNextClick(view);
    }
}
