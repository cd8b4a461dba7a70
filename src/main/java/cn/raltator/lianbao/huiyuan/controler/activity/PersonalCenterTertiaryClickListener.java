package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to onPhoneClick on the personal center activity; instances are built only
 * through create().
 */
final class PersonalCenterTertiaryClickListener implements View.OnClickListener {
    private final PersonalCenterActivity activity;

    private PersonalCenterTertiaryClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PersonalCenterActivity activity) {
        return new PersonalCenterTertiaryClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onPhoneClick(view);
    }
}
