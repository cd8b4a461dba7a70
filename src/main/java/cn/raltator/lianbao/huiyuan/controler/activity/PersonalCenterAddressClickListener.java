/*
 * Click adapter for the address entry of PersonalCenterActivity; what opens is decided by
 * onAddressClick.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to onAddressClick on the personal center activity; instances are built only
 * through create().
 */
final class PersonalCenterAddressClickListener implements View.OnClickListener {
    private final PersonalCenterActivity activity;

    private PersonalCenterAddressClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PersonalCenterActivity activity) {
        return new PersonalCenterAddressClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed through unchanged.
        activity.onAddressClick(view);
    }
}
