package cn.raltator.lianbao.login.controler.activity;

import android.view.View;

/**
 * Forwards clicks to the activity's onConfirmClick. Instances come only from create().
 */
final class ForgetPasswordFirstClickListener implements View.OnClickListener {
    private final ForgetPasswordActivity activity;

    private ForgetPasswordFirstClickListener(ForgetPasswordActivity forgetPasswordActivity) {
        activity = forgetPasswordActivity;
    }

    public static View.OnClickListener create(ForgetPasswordActivity a) {
        return new ForgetPasswordFirstClickListener(a);
    }

    @Override
    public void onClick(View view) {
        activity.onConfirmClick(view);
    }
}
