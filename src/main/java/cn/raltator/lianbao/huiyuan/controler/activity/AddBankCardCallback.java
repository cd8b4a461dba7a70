/*
 * Receives the add-bank-card result and posts it to the activity's UI thread. Success runs
 * AddBankCardSaveTask, which dismisses the dialog and finishes the screen; an error runs
 * AddBankCardMessageTask.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.view.LoadingDialog;

class AddBankCardCallback implements ResultListener {
    final AddBankCardActivity activity;
    /**
     * The save task dismisses this dialog.
     */
    final LoadingDialog dialog;

    AddBankCardCallback(AddBankCardActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        this.activity.runOnUiThread(new AddBankCardSaveTask(this));
    }

    @Override
    public void onError(String message) {
        this.activity.runOnUiThread(new AddBankCardMessageTask(this, message));
    }
}
