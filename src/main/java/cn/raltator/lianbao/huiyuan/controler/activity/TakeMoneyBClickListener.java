package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to TakeMoneyActivity.onBankCardClick. The constructor is private, so instances
 * come only from createListener.
 */
final class TakeMoneyBClickListener implements View.OnClickListener {

    private final TakeMoneyActivity activity;

    private TakeMoneyBClickListener(TakeMoneyActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener createListener(TakeMoneyActivity activity) {
        return new TakeMoneyBClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onBankCardClick(view);
    }
}
