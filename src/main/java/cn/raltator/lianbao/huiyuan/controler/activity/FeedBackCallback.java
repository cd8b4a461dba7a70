/*
 * Reports the result of a feedback submission to FeedBackActivity on the UI thread. Success shows
 * a fixed confirmation toast and then closes the screen. An error shows the given message and
 * keeps the screen open, so another submission can be made.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.huiyuan.wallet.ComplaintCallback;

class FeedBackCallback implements ComplaintCallback {
    final FeedBackActivity activity;


    FeedBackCallback(FeedBackActivity activity) {
        this.activity = activity;
    }

    final void showMessage(final String message) {
        ToastUtil.showToast(activity.context, message);
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMessage("反馈已提交");
                activity.finish();
            }
        });

    }

    @Override
    public void onError(final String message) {
        activity.runOnUiThread(() -> showMessage(message));
    }
}
