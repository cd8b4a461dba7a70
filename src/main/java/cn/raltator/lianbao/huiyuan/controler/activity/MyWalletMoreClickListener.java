/*
 * Click adapter that hands clicks to onModifyPopClick on MyWalletActivity; because the constructor
 * is private, instances come only from create.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Click handler that forwards every click to onModifyPopClick on the wallet activity it was built
 * for.
 */
final class MyWalletMoreClickListener implements View.OnClickListener {
    private final MyWalletActivity activity;

    private MyWalletMoreClickListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MyWalletActivity activity) {
        return new MyWalletMoreClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The clicked view reaches the handler unchanged.
        activity.onModifyPopClick(view);
    }
}
