/*
 * Completes the bank card load for MyBankCardActivity on the UI thread and dismisses the loading
 * dialog it was given.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.framework.view.LoadingDialog;

class MyBankCardLoadCallback implements ResultListener {
    final LoadingDialog dialog;

    final MyBankCardActivity activity;

    MyBankCardLoadCallback(MyBankCardActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // setupList runs on both outcomes, so the list is rebuilt even after a failed
                // load.
                activity.setupList();
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onError(final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.setupList();
                dialog.dismiss();
                // On error the toast is shown only after the dialog is dismissed, so the dialog
                // does not cover the message.
                ToastUtil.showToast(activity.context, message);
            }
        });
    }
}
