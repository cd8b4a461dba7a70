/*
 * After parts load successfully, sets up the picker list and then closes the loading dialog, both
 * on the UI thread.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

final class SelectPartsSuccessRunnable implements Runnable {
    private final SelectPartsCallback callback;

    SelectPartsSuccessRunnable(SelectPartsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.setupList();
        callback.activity.loadingDialog.dismiss();
    }
}
