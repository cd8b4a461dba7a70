/*
 * Forwards a click on its view to the activity's onConfirmClick, so the confirm logic stays in
 * ForgetTakingPwdActivity; instances come only from create, since the constructor is private.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

final class ForgetTakingPwdNextListener implements View.OnClickListener {

    private final ForgetTakingPwdActivity activity;

    private ForgetTakingPwdNextListener(ForgetTakingPwdActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ForgetTakingPwdActivity activity) {
        return new ForgetTakingPwdNextListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onConfirmClick(view);
    }
}
