/*
 * Dismisses the loading dialog of the callback's activity and then shows the stored message as a
 * toast.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

class ToastDismissRunnable implements Runnable {
    final DetailCallback owner;
    final String message;
    ToastDismissRunnable ( DetailCallback detailCallback,String msg ) {
        this.owner = detailCallback;
        this.message = msg;
    }

    @Override
    public void run() {
        // The activity's loadingDialog must already exist when this runs.
        owner.activity.loadingDialog.dismiss();
        ToastUtil.showToast( owner.activity.context, message );
    }
}
