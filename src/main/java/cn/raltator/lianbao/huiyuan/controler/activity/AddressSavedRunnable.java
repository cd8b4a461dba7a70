/*
 * Runs on the UI thread after a successful address save. It shows a fixed toast, then finishes the
 * activity it reaches through the callback's field.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

class AddressSavedRunnable implements Runnable {
    final AddressCallback callback;

    AddressSavedRunnable(AddressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, "保存成功");
        callback.activity.finish();
    }
}
