/*
 * Receives the result of a WalletConnectModel request made from the settings screen. Success posts
 * OpenAboutWebRunnable and failure posts ShowAboutMessageRunnable, and both runnables read the
 * activity or the showToast helper back from this callback.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.huiyuan.wallet.WalletConnectModel;

/**
 * Listener for the WalletConnectModel request. Success starts an activity and an error shows a
 * toast, so both outcomes go through runOnUiThread.
 */
class SettingAboutWebCallback implements ResultListener {
    final SettingActivity activity;
    final WalletConnectModel request;

    SettingAboutWebCallback(SettingActivity activity, WalletConnectModel request) {
        this.activity = activity;
        this.request = request;
    }

    /**
     * The error runnable calls this, so the toast always uses the settings activity's context.
     */
    final void showToast(String message) {
        ToastUtil.showToast(this.activity.context, message);
    }

    @Override
    public void onSuccess() {
        this.activity.runOnUiThread(new OpenAboutWebRunnable(this));
    }

    @Override
    public void onError(String message) {
        this.activity.runOnUiThread(ShowAboutMessageRunnable.createRunnable(this, message));
    }
}
