/*
 * Click adapter for the password entry of PersonalCenterActivity; changing the password happens in
 * onPasswordClick.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to onPasswordClick on the personal center activity; the clicked view is passed
 * through unchanged.
 */
final class PersonalCenterPasswordClickListener implements View.OnClickListener {
    private final PersonalCenterActivity activity;

    private PersonalCenterPasswordClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PersonalCenterActivity activity) {
        return new PersonalCenterPasswordClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // Each tap calls the handler again.
        activity.onPasswordClick(view);
    }
}
