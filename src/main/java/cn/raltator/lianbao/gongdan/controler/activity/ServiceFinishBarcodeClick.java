/*
 * Click listener for ServiceFinishActivity that passes taps to onPickBarcodeClick together with
 * the clicked view.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to ServiceFinishActivity.onPickBarcodeClick; it is created only through the
 * static factory method.
 */
final class ServiceFinishBarcodeClick implements View.OnClickListener {
    /**
     * Assigned once by the private constructor, so a click on any view using this listener reaches
     * this activity.
     */
    private final ServiceFinishActivity activity;

    private ServiceFinishBarcodeClick(ServiceFinishActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ServiceFinishActivity activity) {
        return new ServiceFinishBarcodeClick(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onPickBarcodeClick(v);
    }
}
