/*
 * Relays a wallet request's result to MyWalletActivity on its UI thread. Success posts a refresh
 * task that leads to updateUi, and an error posts a message task that passes the text to the
 * activity's showMessage.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;

class MyWalletCallback implements ResultListener {
    final MyWalletActivity activity;

    MyWalletCallback(MyWalletActivity activity) {
        this.activity = activity;
    }

    final void refresh() {
        this.activity.updateUi();
    }

    final void showMessage(String message) {
        this.activity.showMessage(message);
    }

    @Override
    public void onSuccess() {
        this.activity.runOnUiThread(MyWalletRefreshTask.create(this));
    }

    @Override
    public void onError(String message) {
        this.activity.runOnUiThread(MyWalletMessageTask.create(this, message));
    }
}
