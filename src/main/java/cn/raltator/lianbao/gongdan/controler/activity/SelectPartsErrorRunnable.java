/*
 * On load failure it still calls setupList, the same way the success path does, then shows the
 * error text and closes the loading dialog.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

final class SelectPartsErrorRunnable implements Runnable {
    private final SelectPartsCallback callback;
    private final String message;

    SelectPartsErrorRunnable(SelectPartsCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.activity.setupList();
        ToastUtil.showToast(callback.activity.context, message);
        callback.activity.loadingDialog.dismiss();
    }
}
