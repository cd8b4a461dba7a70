/*
 * Forwards a click to ChangePasswordActivity.onConfirmClick and passes the clicked view unchanged.
 * The constructor is private, so the static factory is the only way to build one.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

final class ChangePasswordClickListener implements View.OnClickListener {

    private final ChangePasswordActivity activity;

    private ChangePasswordClickListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener createListener(ChangePasswordActivity activity) {
        return new ChangePasswordClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onConfirmClick(view);
    }
}
