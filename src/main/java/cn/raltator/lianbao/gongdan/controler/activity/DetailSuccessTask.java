/*
 * On the UI thread, fills the detail views first and only then dismisses the activity's loading
 * dialog.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

class DetailSuccessTask implements Runnable {
    final DetailCallback owner;

    DetailSuccessTask(DetailCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.fillDetails();
        owner.activity.loadingDialog.dismiss();
    }
}
