/*
 * Adapts a View click to the withdrawal screen's submit handler and holds only that activity.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to TakeMoneyActivity.onSubmitClick. The constructor is private, so instances
 * come only from createListener.
 */
final class TakeMoneySubmitClickListener implements View.OnClickListener {

    private final TakeMoneyActivity activity;

    private TakeMoneySubmitClickListener(TakeMoneyActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a new listener bound to the activity it is given.
     */
    public static View.OnClickListener createListener(TakeMoneyActivity activity) {
        return new TakeMoneySubmitClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onSubmitClick(view);
    }
}
