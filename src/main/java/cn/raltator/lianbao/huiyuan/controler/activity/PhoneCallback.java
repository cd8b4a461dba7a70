/*
 * Relays a phone save result to PhoneActivity's UI thread. Success posts PhoneSaveSuccessTask,
 * which toasts and finishes the screen, and an error posts PhoneMessageTask, which shows the text
 * as a toast through showMessage.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.util.ToastUtil;

class PhoneCallback implements ResultListener {
    final PhoneActivity activity;

    PhoneCallback(PhoneActivity activity) {
        this.activity = activity;
    }

    final void showMessage(String message) {
        ToastUtil.showToast(this.activity.context, message);
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new PhoneSaveSuccessTask(this));
    }

    @Override
    public void onError(String message) {
        activity.runOnUiThread(PhoneMessageTask.create(this, message));
    }
}
