/*
 * Cancel handler for the start-service confirmation dialog: it closes the activity's startDialog,
 * reached through the StartServiceClickListener that created it.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

final class ConfirmDismissListener implements View.OnClickListener {
    private final StartServiceClickListener parent;

    ConfirmDismissListener(StartServiceClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.startDialog.dismiss();
    }
}
