/*
 * Runs on the UI thread after a failed change. It shows the error text as a toast, then closes the
 * loading dialog and leaves the activity open.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

class ChangeTimeErrorTask implements Runnable {
    final ChangeTimeCallback owner;
    final String error;

    ChangeTimeErrorTask(ChangeTimeCallback owner, String error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.context, error);
        owner.dialog.dismiss();
    }
}
