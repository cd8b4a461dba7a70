/*
 * Switch listener for one notification setting on ReceiveNotificationActivity; the activity it
 * holds is never read here.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.util.Log;
import android.widget.CompoundButton;

/**
 * Handler for switch 1: it only logs the new state under DevTag; nothing is saved or sent.
 */
class ReceiveNotificationInstallToggleListener implements CompoundButton.OnCheckedChangeListener {
    final ReceiveNotificationActivity activity;

    ReceiveNotificationInstallToggleListener(ReceiveNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // checked is the switch's new state, and this runs on every change, including changes made
        // through setChecked in code.
        if (checked) {
            Log.d("DevTag", "开启了1");
        } else {
            Log.d("DevTag", "关闭了1");
        }
    }
}
