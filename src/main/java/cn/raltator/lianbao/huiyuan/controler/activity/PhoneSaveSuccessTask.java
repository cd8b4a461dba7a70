/*
 * Runs on the UI thread after a phone save succeeds. It toasts a success message, then finishes
 * PhoneActivity without setting a result.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

class PhoneSaveSuccessTask implements Runnable {
    final PhoneCallback callback;

    PhoneSaveSuccessTask(PhoneCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ToastUtil.showToast(this.callback.activity.context, "保存成功");
        this.callback.activity.finish();
    }
}
