/*
 * Adapts a View click to the settings screen's notification handler and holds only that activity.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to SettingActivity.onNotificationClick. The constructor is private, so instances
 * come only from createListener.
 */
final class SettingNotificationClickListener implements View.OnClickListener {
    private final SettingActivity activity;

    private SettingNotificationClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a new listener bound to the activity it is given, with nothing cached
     * between calls.
     */
    public static View.OnClickListener createListener(SettingActivity activity) {
        return new SettingNotificationClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onNotificationClick(view);
    }
}
