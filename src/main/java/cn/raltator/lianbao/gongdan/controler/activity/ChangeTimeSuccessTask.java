/*
 * Runs on the UI thread after a successful change. It toasts a success message, closes the dialog
 * and ends the activity.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.app.Activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

class ChangeTimeSuccessTask implements Runnable {
    final ChangeTimeCallback owner;

    ChangeTimeSuccessTask(ChangeTimeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.context, "修改预约成功");
        owner.dialog.dismiss();
        // The result has to be set before finish() so that the calling screen receives RESULT_OK.
        owner.activity.setResult(Activity.RESULT_OK);
        owner.activity.finish();
    }
}
