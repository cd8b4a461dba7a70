/*
 * Click adapter for the take-money control of MyWalletActivity; withdrawing happens in
 * onTakeMoneyClick.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards each click to onTakeMoneyClick; the private constructor leaves create() as the
 * only way to build one.
 */
final class MyWalletTakeMoneyClickListener implements View.OnClickListener {
    private final MyWalletActivity activity;

    private MyWalletTakeMoneyClickListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MyWalletActivity activity) {
        return new MyWalletTakeMoneyClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The view is passed through, and repeated taps each call the handler.
        activity.onTakeMoneyClick(view);
    }
}
