/*
 * Receives the result of the logout request and moves it to the UI thread, because the dialog and
 * the toast must be handled there. Each path posts a task that is given this callback so it can
 * reach the activity and the dialog.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.view.LoadingDialog;

/**
 * Listener for the logout request; both posted tasks dismiss the dialog this callback carries.
 */
class PersonalCenterLogoutCallback implements ResultListener {
    final PersonalCenterActivity activity;
    final LoadingDialog dialog;

    PersonalCenterLogoutCallback(PersonalCenterActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        // The success task gets this callback, not its fields, and reads activity and dialog
        // through it.
        activity.runOnUiThread(new PersonalCenterLogoutTask(this));
    }

    @Override
    public void onError(String message) {
        // The message is handed to the task as received, with no check for empty text.
        activity.runOnUiThread(new PersonalCenterLogoutMessageTask(this, message));
    }
}
