/*
 * On a failed load, still sets up the list so it shows whatever the model holds (zero rows if no
 * load has succeeded), then toasts the message and closes the loading dialog.
 */
package cn.raltator.lianbao.message.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

class ActiveMessageErrorTask implements Runnable {

    final ActiveMessageCallback owner;
    final String message;

    ActiveMessageErrorTask(ActiveMessageCallback callback, String msg) {
        owner = callback;
        message = msg;
    }

    @Override
    public void run() {
        owner.activity.setupList();
        ToastUtil.showToast(owner.activity.context, message);
        owner.activity.loadingDialog.dismiss();
    }

}
