package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards a click to onGetCodeClick; the constructor is private, so instances come only from
 * create.
 */
final class ForgetTakingPwdSecondListener implements View.OnClickListener {

    private final ForgetTakingPwdActivity activity;

    private ForgetTakingPwdSecondListener(ForgetTakingPwdActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ForgetTakingPwdActivity activity) {
        return new ForgetTakingPwdSecondListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onGetCodeClick(view);
    }
}
