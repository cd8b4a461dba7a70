/*
 * Receives InformMessageModel's result and posts it as a task onto the activity's UI thread, where
 * the list and loading dialog can be updated.
 */
package cn.raltator.lianbao.message.controler.activity;

import cn.raltator.lianbao.message.model.InformMessageListener;

class ActiveMessageCallback implements InformMessageListener {
    final ActiveMessageActivity activity;

    ActiveMessageCallback(ActiveMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new ActiveMessageSuccessTask(this));
    }

    @Override
    public void onError(String msg) {
        activity.runOnUiThread(new ActiveMessageErrorTask(this, msg));
    }
}
