package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards a click to onBankCardClick; the constructor is private, so instances come only from
 * create.
 */
final class MyWalletSecondClickListener implements View.OnClickListener {

    private final MyWalletActivity activity;

    private MyWalletSecondClickListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MyWalletActivity activity) {
        return new MyWalletSecondClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onBankCardClick(view);
    }
}
