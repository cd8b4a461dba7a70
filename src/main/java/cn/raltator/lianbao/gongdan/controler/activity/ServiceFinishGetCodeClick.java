/*
 * Click listener that delivers taps to ServiceFinishActivity.onGetCodeClick along with the tapped
 * view.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to ServiceFinishActivity.onGetCodeClick; it is created only through create and
 * keeps no state.
 */
final class ServiceFinishGetCodeClick implements View.OnClickListener {
    private final ServiceFinishActivity activity;

    private ServiceFinishGetCodeClick(ServiceFinishActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ServiceFinishActivity activity) {
        return new ServiceFinishGetCodeClick(activity);
    }

    @Override
    public void onClick(View v) {
        // Every tap is forwarded, so repeated taps reach onGetCodeClick each time; any limiting is
        // left to the activity.
        activity.onGetCodeClick(v);
    }
}
