/*
 * Click adapter for the add control of MyBankCardActivity; adding a card happens in onAddClick.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards a click to onAddClick; the constructor is private, so instances come only from create.
 */
final class MyBankCardAddClickListener implements View.OnClickListener {

    private final MyBankCardActivity activity;

    private MyBankCardAddClickListener(MyBankCardActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MyBankCardActivity activity) {
        return new MyBankCardAddClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The view is passed through unchanged, and each tap calls the handler again.
        activity.onAddClick(view);
    }
}
