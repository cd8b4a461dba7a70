/*
 * Click adapter for the bank-card entry of MyWalletActivity, one of several wallet adapters that
 * are each bound to a separate handler.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards a click to onBankCardClick; the constructor is private, so instances come only from
 * create.
 */
final class MyWalletBankCardClickListener implements View.OnClickListener {

    private final MyWalletActivity activity;

    private MyWalletBankCardClickListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MyWalletActivity activity) {
        return new MyWalletBankCardClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed through unchanged.
        activity.onBankCardClick(view);
    }
}
