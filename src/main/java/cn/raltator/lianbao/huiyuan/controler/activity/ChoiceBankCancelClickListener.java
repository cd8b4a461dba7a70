/*
 * Click adapter for the cancel control of ChoiceBankWheelActivity; onCancelClick decides what
 * cancelling does.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to ChoiceBankWheelActivity.onCancelClick. The constructor is private, so
 * instances come only from createListener.
 */
final class ChoiceBankCancelClickListener implements View.OnClickListener {

    /**
     * Set once at creation, so the listener always targets the activity it was built for.
     */
    private final ChoiceBankWheelActivity activity;

    private ChoiceBankCancelClickListener(ChoiceBankWheelActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener createListener(ChoiceBankWheelActivity activity) {
        return new ChoiceBankCancelClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onCancelClick(view);
    }
}
