package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to onAddressClick on the personal center activity; instances are built only
 * through create().
 */
final class PersonalCenterQuaternaryClickListener implements View.OnClickListener {
    private final PersonalCenterActivity activity;

    private PersonalCenterQuaternaryClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PersonalCenterActivity activity) {
        return new PersonalCenterQuaternaryClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onAddressClick(view);
    }
}
