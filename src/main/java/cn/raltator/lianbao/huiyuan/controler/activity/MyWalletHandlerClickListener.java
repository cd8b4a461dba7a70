package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards each click to onPayPasswordToggleClick; the private constructor leaves create() as the
 * only way to build one.
 */
final class MyWalletHandlerClickListener implements View.OnClickListener {
    private final MyWalletActivity activity;

    private MyWalletHandlerClickListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MyWalletActivity activity) {
        return new MyWalletHandlerClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onPayPasswordToggleClick(view);
    }
}
