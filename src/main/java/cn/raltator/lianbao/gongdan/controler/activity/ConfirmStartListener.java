/*
 * Confirm handler for the start-service dialog: it calls the activity's startService, reached
 * through the StartServiceClickListener that created it.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

final class ConfirmStartListener implements View.OnClickListener {
    private final StartServiceClickListener parent;

    ConfirmStartListener(StartServiceClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.startService();
    }
}
