package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to ChoiceBankWheelActivity.onCancelClick. The constructor is private, so
 * instances come only from createListener.
 */
final class ChoiceBankClickListener implements View.OnClickListener {

    private final ChoiceBankWheelActivity activity;

    private ChoiceBankClickListener(ChoiceBankWheelActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener createListener(ChoiceBankWheelActivity activity) {
        return new ChoiceBankClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onCancelClick(view);
    }
}
