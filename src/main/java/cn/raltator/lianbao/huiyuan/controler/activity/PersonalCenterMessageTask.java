/*
 * Runnable posted by PersonalCenterCallback.onError. It shows the error text as a toast, then
 * dismisses the activity's loadingDialog without finishing the screen.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

class PersonalCenterMessageTask implements Runnable {
    final PersonalCenterCallback callback;
    final String message;

    PersonalCenterMessageTask(PersonalCenterCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(this.callback.activity.context, this.message);
        callback.activity.loadingDialog.dismiss();
    }
}
