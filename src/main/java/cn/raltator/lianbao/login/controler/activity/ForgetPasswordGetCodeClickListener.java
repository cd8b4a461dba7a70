/*
 * Binds the password reset screen's code request handler to a view through a small listener that
 * holds only the activity.
 */
package cn.raltator.lianbao.login.controler.activity;

import android.view.View;

/**
 * Forwards clicks to the activity's onGetCodeClick. Instances come only from create().
 */
final class ForgetPasswordGetCodeClickListener implements View.OnClickListener {
    private final ForgetPasswordActivity activity;

    private ForgetPasswordGetCodeClickListener(ForgetPasswordActivity forgetPasswordActivity) {
        activity = forgetPasswordActivity;
    }

    /**
     * Each call builds a new listener, and the private constructor leaves no other way to get one.
     */
    public static View.OnClickListener create(ForgetPasswordActivity a) {
        return new ForgetPasswordGetCodeClickListener(a);
    }

    @Override
    public void onClick(View view) {
        activity.onGetCodeClick(view);
    }
}
