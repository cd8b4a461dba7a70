/*
 * Runnable that reports a message for ServiceCenterDataCallback, reading that callback's dialog
 * and activity fields.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

/**
 * Closes the holder's dialog first, then toasts the message. Both touch the UI, so this is posted
 * to the UI thread.
 */
class ServiceCenterDataMessageTask implements Runnable {
    private final ServiceCenterDataCallback holder;
    private final String message;

    ServiceCenterDataMessageTask(ServiceCenterDataCallback holder, String message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void run() {
        // The dialog is closed whatever the message says, so the screen can be used again.
        holder.dialog.dismiss();
        ToastUtil.showToast(holder.activity.context, message);
    }
}
