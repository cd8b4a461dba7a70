/*
 * Click listener for ServiceDetailActivity whose only work is calling onSubmitClick with the
 * clicked view.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to ServiceDetailActivity.onSubmitClick; it is built only through create and
 * keeps no state.
 */
final class ServiceDetailSubmitClick implements View.OnClickListener {
    /**
     * This is a strong reference, so the activity stays reachable while any view keeps this
     * listener.
     */
    private final ServiceDetailActivity activity;

    private ServiceDetailSubmitClick(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ServiceDetailActivity activity) {
        return new ServiceDetailSubmitClick(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onSubmitClick(v);
    }
}
