/*
 * Runs on the UI thread after a QQ save succeeds. It toasts a success message, then finishes
 * QqActivity without setting a result.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

class QqSaveSuccessTask implements Runnable {
    final QqCallback callback;

    QqSaveSuccessTask(QqCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ToastUtil.showToast(this.callback.activity.context, "保存成功");
        this.callback.activity.finish();
    }
}
