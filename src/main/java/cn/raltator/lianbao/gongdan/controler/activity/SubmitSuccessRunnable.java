/*
 * After a successful submit, closes the loading dialog, shows a fixed success toast and finishes
 * the detail screen.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.app.Activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

final class SubmitSuccessRunnable implements Runnable {
    private final SubmitCallback callback;

    SubmitSuccessRunnable(SubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.loadingDialog.dismiss();
        ToastUtil.showToast(callback.activity.context, "提交成功");
        // This is set before finish so the opener receives RESULT_OK rather than RESULT_CANCELED.
        callback.activity.setResult(Activity.RESULT_OK);
        callback.activity.finish();
    }
}
