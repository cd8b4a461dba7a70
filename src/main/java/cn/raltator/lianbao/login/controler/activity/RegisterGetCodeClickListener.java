/*
 * Binds the registration screen's code request handler to a view and holds only the activity.
 */
package cn.raltator.lianbao.login.controler.activity;

import android.view.View;

/**
 * Forwards clicks to the activity's onGetCodeClick.
 */
final class RegisterGetCodeClickListener implements View.OnClickListener {
    private final RegisterActivity activity;

    private RegisterGetCodeClickListener(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    /**
     * The constructor is private, so every instance comes from here, and each call builds a new
     * one.
     */
    public static View.OnClickListener create(RegisterActivity a) {
        return new RegisterGetCodeClickListener(a);
    }

    @Override
    public void onClick(View view) {
        activity.onGetCodeClick(view);
    }
}
