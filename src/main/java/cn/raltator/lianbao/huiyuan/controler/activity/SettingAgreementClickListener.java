/*
 * Adapts a View click to the settings screen's agreement handler and holds only that activity.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to SettingActivity.onAgreementClick. The constructor is private, so instances
 * come only from createListener.
 */
final class SettingAgreementClickListener implements View.OnClickListener {
    private final SettingActivity activity;

    private SettingAgreementClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a new listener bound to the activity it is given.
     */
    public static View.OnClickListener createListener(SettingActivity activity) {
        return new SettingAgreementClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onAgreementClick(view);
    }
}
