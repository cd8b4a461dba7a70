/*
 * Click adapter for the QQ entry of PersonalCenterActivity; what a tap does is decided by
 * onQqClick.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to onQqClick on the personal center activity; instances are built only through
 * create().
 */
final class PersonalCenterQqClickListener implements View.OnClickListener {
    private final PersonalCenterActivity activity;

    private PersonalCenterQqClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PersonalCenterActivity activity) {
        return new PersonalCenterQqClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The clicked view reaches the handler unchanged.
        activity.onQqClick(view);
    }
}
