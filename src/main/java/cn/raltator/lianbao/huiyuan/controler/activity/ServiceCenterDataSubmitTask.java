/*
 * Runs on the UI thread after a submission succeeds. It dismisses the callback's loading dialog
 * before toasting and finishing, so the dialog is closed before its activity.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

class ServiceCenterDataSubmitTask implements Runnable {
    final ServiceCenterDataCallback callback;

    ServiceCenterDataSubmitTask(ServiceCenterDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.dialog.dismiss();
        ToastUtil.showToast(this.callback.activity.context, "提交成功");
        this.callback.activity.finish();
    }
}
