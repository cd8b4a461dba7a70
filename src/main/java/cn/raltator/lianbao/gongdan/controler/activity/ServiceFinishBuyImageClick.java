/*
 * Click listener that sends taps to ServiceFinishActivity.onPickBuyImageClick and passes the
 * tapped view through.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to ServiceFinishActivity.onPickBuyImageClick; it is created only through the
 * static factory method.
 */
final class ServiceFinishBuyImageClick implements View.OnClickListener {
    private final ServiceFinishActivity activity;

    private ServiceFinishBuyImageClick(ServiceFinishActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ServiceFinishActivity activity) {
        return new ServiceFinishBuyImageClick(activity);
    }

    @Override
    public void onClick(View v) {
        // There is no state or check here, so a double tap calls the activity method twice.
        activity.onPickBuyImageClick(v);
    }
}
