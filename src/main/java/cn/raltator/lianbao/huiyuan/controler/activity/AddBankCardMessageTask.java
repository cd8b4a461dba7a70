/*
 * Runnable that reports the outcome of an add-card request, reading the dialog and the activity
 * from the AddBankCardCallback that built it.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

/**
 * Closes the AddBankCardCallback dialog first, then toasts the message. It touches the UI, so it
 * runs on the UI thread.
 */
class AddBankCardMessageTask implements Runnable {
    private final AddBankCardCallback holder;
    private final String message;

    AddBankCardMessageTask(AddBankCardCallback holder, String message) {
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
