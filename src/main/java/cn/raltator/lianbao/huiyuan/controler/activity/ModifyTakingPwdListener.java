/*
 * Forwards a click on its view to the activity's onConfirmClick, so the confirm logic stays in
 * ModifyTakingPwdActivity; instances come only from create, since the constructor is private.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

final class ModifyTakingPwdListener implements View.OnClickListener {

    private final ModifyTakingPwdActivity activity;

    private ModifyTakingPwdListener(ModifyTakingPwdActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ModifyTakingPwdActivity activity) {
        return new ModifyTakingPwdListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onConfirmClick(view);
    }
}
