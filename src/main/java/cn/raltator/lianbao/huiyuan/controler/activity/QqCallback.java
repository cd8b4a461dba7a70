/*
 * Relays a QQ save result to QqActivity's UI thread. Success posts QqSaveSuccessTask, which toasts
 * and finishes the screen, and an error posts QqMessageTask, which toasts the text through
 * showMessage.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.util.ToastUtil;

class QqCallback implements ResultListener {
    final QqActivity activity;

    QqCallback(QqActivity activity) {
        this.activity = activity;
    }

    final void showMessage(String message) {
        ToastUtil.showToast(this.activity.context, message);
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new QqSaveSuccessTask(this));
    }

    @Override
    public void onError(String message) {
        activity.runOnUiThread(QqMessageTask.create(this, message));
    }
}
