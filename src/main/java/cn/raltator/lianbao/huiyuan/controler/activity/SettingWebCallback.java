/*
 * Receives the result of a request for agreement data and posts each outcome to the settings
 * activity's UI thread with runOnUiThread. Success runs OpenAgreementWebRunnable. An error runs
 * ShowAgreementMessageRunnable with the message.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.huiyuan.wallet.UnionAgreement;

class SettingWebCallback implements ResultListener {
    final SettingActivity activity;
    /**
     * This class only stores the provider. Runnables that are given this callback can reach the
     * provider through this field.
     */
    final UnionAgreement provider;

    SettingWebCallback(SettingActivity activity, UnionAgreement provider) {
        this.activity = activity;
        this.provider = provider;
    }

    /**
     * Toast helper for runnables that hold only this callback.
     */
    final void showToast(String message) {
        ToastUtil.showToast(this.activity.context, message);
    }

    @Override
    public void onSuccess() {
        this.activity.runOnUiThread(new OpenAgreementWebRunnable(this));
    }

    @Override
    public void onError(String message) {
        this.activity.runOnUiThread(ShowAgreementMessageRunnable.createRunnable(this, message));
    }
}
