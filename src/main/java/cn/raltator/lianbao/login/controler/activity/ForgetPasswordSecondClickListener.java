package cn.raltator.lianbao.login.controler.activity;

import android.view.View;

/**
 * Forwards clicks to the activity's onGetCodeClick. Instances come only from create().
 */
final class ForgetPasswordSecondClickListener implements View.OnClickListener {
    private final ForgetPasswordActivity activity;

    private ForgetPasswordSecondClickListener(ForgetPasswordActivity forgetPasswordActivity) {
        activity = forgetPasswordActivity;
    }

    public static View.OnClickListener create(ForgetPasswordActivity a) {
        return new ForgetPasswordSecondClickListener(a);
    }

    @Override
    public void onClick(View view) {
        activity.onGetCodeClick(view);
    }
}
