/*
 * Ends a password recovery request for ForgetTakingPwdActivity. On the UI thread it toasts the
 * outcome and dismisses the loading dialog it was given. Only success closes the screen.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.framework.view.LoadingDialog;

class ForgetTakingPwdResultCallback implements ResultListener {
    final ForgetTakingPwdActivity activity;

    final LoadingDialog dialog;

    ForgetTakingPwdResultCallback(ForgetTakingPwdActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(activity.context, "找回成功");
                // The dialog is dismissed before finish, so it is closed while its activity is
                // still alive.
                dialog.dismiss();
                activity.finish();
            }
        });

    }

    @Override
    public void onError(final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(activity.context, message);
                // The dialog is dismissed on error as well, and the screen stays open so the user
                // can try again.
                dialog.dismiss();
            }
        });
    }
}
