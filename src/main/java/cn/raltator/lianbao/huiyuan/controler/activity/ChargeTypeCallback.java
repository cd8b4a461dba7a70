/*
 * Receives the result of loading charge types and posts it to the activity's UI thread. Success
 * redraws the list through refreshChargeTypes. An error also redraws the list, then toasts the
 * message and dismisses the loading dialog.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;

class ChargeTypeCallback implements ResultListener {
    final ChargeStandardTypeActivity activity;

    ChargeTypeCallback(ChargeStandardTypeActivity activity) {
        this.activity = activity;
    }

    final void refreshChargeTypes() {
        this.activity.showChargeList();
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(ChargeTypeRefreshRunnable.createRunnable(this));
    }

    @Override
    public void onError(String message) {
        activity.runOnUiThread(new ChargeTypeErrorRunnable(this, message));
    }
}
