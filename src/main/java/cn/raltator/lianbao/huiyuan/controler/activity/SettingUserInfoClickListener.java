/*
 * Adapts a View click to the settings screen's user info handler and holds only that activity.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to SettingActivity.onUserInfoClick. The constructor is private, so instances
 * come only from createListener.
 */
final class SettingUserInfoClickListener implements View.OnClickListener {
    private final SettingActivity activity;

    private SettingUserInfoClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a new listener bound to the activity it is given.
     */
    public static View.OnClickListener createListener(SettingActivity activity) {
        return new SettingUserInfoClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onUserInfoClick(view);
    }
}
