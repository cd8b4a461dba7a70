/*
 * Result listener that MainActivity.hideOrder hands to HideOrderModel; both callbacks have empty
 * bodies and the stored activity is never read.
 */
package cn.raltator.lianbao.framework.activity;

import cn.raltator.lianbao.framework.model.ResultListener;

class EmptyOrderCallback implements ResultListener {

    final MainActivity activity;

    EmptyOrderCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(String error) {

    }
}
