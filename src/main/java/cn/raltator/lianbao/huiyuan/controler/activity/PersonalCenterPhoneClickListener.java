/*
 * Click adapter for the phone entry of PersonalCenterActivity; what a tap does is decided by
 * onPhoneClick.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to onPhoneClick on the personal center activity; instances are built only
 * through create().
 */
final class PersonalCenterPhoneClickListener implements View.OnClickListener {
    private final PersonalCenterActivity activity;

    private PersonalCenterPhoneClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PersonalCenterActivity activity) {
        return new PersonalCenterPhoneClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed through unchanged.
        activity.onPhoneClick(view);
    }
}
