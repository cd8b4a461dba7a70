/*
 * Click listener that passes taps on whichever view it is set on to
 * ServiceDetailActivity.onAddPartsClick.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to ServiceDetailActivity.onAddPartsClick; the factory hides the concrete type
 * behind the listener interface.
 */
final class ServiceDetailAddPartsClick implements View.OnClickListener {
    /**
     * The field is final and assigned once, so every click reaches the same activity instance.
     */
    private final ServiceDetailActivity activity;

    private ServiceDetailAddPartsClick(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ServiceDetailActivity activity) {
        return new ServiceDetailAddPartsClick(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onAddPartsClick(v);
    }
}
