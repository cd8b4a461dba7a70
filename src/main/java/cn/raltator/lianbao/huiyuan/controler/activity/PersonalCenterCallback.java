/*
 * Relays a personal-center request's result to the UI thread. Success posts a task that calls the
 * activity's updateUi, and an error posts a task that toasts the text and dismisses the loading
 * dialog.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;

class PersonalCenterCallback implements ResultListener {
    final PersonalCenterActivity activity;

    PersonalCenterCallback(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    final void refresh() {
        this.activity.updateUi();
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(PersonalCenterRefreshTask.create(this));
    }

    @Override
    public void onError(String message) {
        activity.runOnUiThread(new PersonalCenterMessageTask(this, message));
    }
}
