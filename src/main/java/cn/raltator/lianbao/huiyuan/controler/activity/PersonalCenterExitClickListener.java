/*
 * Click adapter for the logout control of PersonalCenterActivity, which holds no state besides the
 * activity it forwards to.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to onLogoutClick; the logout request and its dialog are handled by
 * PersonalCenterLogoutCallback.
 */
final class PersonalCenterExitClickListener implements View.OnClickListener {
    private final PersonalCenterActivity activity;

    private PersonalCenterExitClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PersonalCenterActivity activity) {
        return new PersonalCenterExitClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // Each tap calls onLogoutClick again, and nothing here blocks repeated taps.
        activity.onLogoutClick(view);
    }
}
