/*
 * Click adapter for the money-record entry of MyWalletActivity; the record screen logic stays in
 * onMoneyRecordClick.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards a click to onMoneyRecordClick; the constructor is private, so instances come only from
 * create.
 */
final class MyWalletMoneyRecordClickListener implements View.OnClickListener {

    private final MyWalletActivity activity;

    private MyWalletMoneyRecordClickListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MyWalletActivity activity) {
        return new MyWalletMoneyRecordClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The view is passed through, and each tap calls the handler again.
        activity.onMoneyRecordClick(view);
    }
}
