/*
 * Finishes a bank card deletion for MyBankCardActivity on the UI thread. It toasts the outcome and
 * dismisses the loading dialog it was given.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.framework.view.LoadingDialog;

class MyBankCardDeleteCallback implements ResultListener {
    final MyBankCardActivity activity;

    final LoadingDialog dialog;

    MyBankCardDeleteCallback(MyBankCardActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(activity.context, "删除成功");
                // On success the cards are loaded again so the list reflects the deletion;
                // loadBankCards is started before this dialog is dismissed.
                activity.loadBankCards();
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onError(final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On error the list is not reloaded and keeps its current entries.
                ToastUtil.showToast(activity.context, message);
                dialog.dismiss();
            }
        });
    }
}
