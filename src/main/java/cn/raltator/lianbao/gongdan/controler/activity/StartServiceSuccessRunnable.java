package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

/**
 * On success the button label changes and the order reloads; startDialog must still be the
 * confirmation dialog.
 */
final class StartServiceSuccessRunnable implements Runnable {
    private final StartServiceCallback callback;

    StartServiceSuccessRunnable(StartServiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, "开始服务成功");
        callback.activity.startServiceButton.setText("完结服务");
        callback.activity.loadOrder();
        callback.activity.startDialog.dismiss();
    }
}
