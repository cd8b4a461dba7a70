package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to SettingActivity.onAgreementClick. The constructor is private, so instances
 * come only from createListener.
 */
final class SettingBClickListener implements View.OnClickListener {
    private final SettingActivity activity;

    private SettingBClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener createListener(SettingActivity activity) {
        return new SettingBClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onAgreementClick(view);
    }
}
