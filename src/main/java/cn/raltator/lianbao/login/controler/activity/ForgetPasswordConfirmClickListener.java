/*
 * Binds the password reset screen's confirm handler to a view through a small listener that holds
 * only the activity.
 */
package cn.raltator.lianbao.login.controler.activity;

import android.view.View;

/**
 * Forwards clicks to the activity's onConfirmClick. Instances come only from create().
 */
final class ForgetPasswordConfirmClickListener implements View.OnClickListener {
    private final ForgetPasswordActivity activity;

    private ForgetPasswordConfirmClickListener(ForgetPasswordActivity forgetPasswordActivity) {
        activity = forgetPasswordActivity;
    }

    /**
     * Each call builds a new listener, and the private constructor leaves no other way to get one.
     */
    public static View.OnClickListener create(ForgetPasswordActivity a) {
        return new ForgetPasswordConfirmClickListener(a);
    }

    @Override
    public void onClick(View view) {
        activity.onConfirmClick(view);
    }
}
