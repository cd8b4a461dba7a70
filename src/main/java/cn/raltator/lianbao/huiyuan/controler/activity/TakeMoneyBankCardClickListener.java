/*
 * Adapts a View click to the withdrawal screen's bank card handler and holds only that activity.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to TakeMoneyActivity.onBankCardClick. The constructor is private, so instances
 * come only from createListener.
 */
final class TakeMoneyBankCardClickListener implements View.OnClickListener {

    private final TakeMoneyActivity activity;

    private TakeMoneyBankCardClickListener(TakeMoneyActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a new listener bound to the activity it is given.
     */
    public static View.OnClickListener createListener(TakeMoneyActivity activity) {
        return new TakeMoneyBankCardClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onBankCardClick(view);
    }
}
