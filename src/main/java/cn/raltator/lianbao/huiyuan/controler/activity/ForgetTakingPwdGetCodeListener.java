/*
 * Click adapter for the get-code control of ForgetTakingPwdActivity; requesting the code happens
 * in onGetCodeClick.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards a click to onGetCodeClick; the constructor is private, so instances come only from
 * create.
 */
final class ForgetTakingPwdGetCodeListener implements View.OnClickListener {

    private final ForgetTakingPwdActivity activity;

    private ForgetTakingPwdGetCodeListener(ForgetTakingPwdActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ForgetTakingPwdActivity activity) {
        return new ForgetTakingPwdGetCodeListener(activity);
    }

    @Override
    public void onClick(View view) {
        // Each tap calls the handler again, and nothing here stops repeated taps.
        activity.onGetCodeClick(view);
    }
}
