/*
 * Receives the outcome of an appointment-time change and posts it to the activity's UI thread. A
 * success task or an error task then reads this object's activity and loading dialog.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.view.LoadingDialog;

class ChangeTimeCallback implements ResultListener {
    final ChangeYuyueTimeActivity activity;
    final LoadingDialog dialog;

    ChangeTimeCallback(ChangeYuyueTimeActivity activity,LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new ChangeTimeSuccessTask(this));
    }

    @Override
    public void onError(String error) {
        activity.runOnUiThread(new ChangeTimeErrorTask(this, error));
    }
}
