/*
 * Click adapter that hands each click to AddBankCardActivity, which holds all of the logic for
 * choosing a bank.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards a click to onChooseBankClick; the constructor is private, so instances come only from
 * createListener.
 */
final class AddBankCardChooseBankListener implements View.OnClickListener {

    private final AddBankCardActivity activity;

    private AddBankCardChooseBankListener(AddBankCardActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener createListener(AddBankCardActivity activity) {
        return new AddBankCardChooseBankListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed on unchanged, so the activity can tell which view was tapped.
        activity.onChooseBankClick(view);
    }
}
