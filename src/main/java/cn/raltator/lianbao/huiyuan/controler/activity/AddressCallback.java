/*
 * Receives the result of saving an address, which may arrive off the main thread, and posts each
 * outcome to the activity's UI thread with runOnUiThread. Success shows a saved toast and closes
 * the screen, and an error toasts its message.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.util.ToastUtil;

class AddressCallback implements ResultListener {
    final AddressActivity activity;

    AddressCallback(AddressActivity activity) {
        this.activity = activity;
    }

    final void showToast(String message) {
        ToastUtil.showToast(this.activity.context, message);
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new AddressSavedRunnable(this));
    }

    @Override
    public void onError(String message) {
        activity.runOnUiThread(AddressToastRunnable.createRunnable(this, message));
    }
}
