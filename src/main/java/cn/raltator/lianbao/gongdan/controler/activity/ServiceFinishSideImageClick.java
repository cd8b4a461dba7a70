/*
 * Click listener that passes taps to ServiceFinishActivity.onPickSideImageClick and gives it the
 * clicked view.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to ServiceFinishActivity.onPickSideImageClick; it is created only through the
 * static factory method.
 */
final class ServiceFinishSideImageClick implements View.OnClickListener {
    /**
     * A final reference set in the private constructor, so the listener cannot be pointed at
     * another activity.
     */
    private final ServiceFinishActivity activity;

    private ServiceFinishSideImageClick(ServiceFinishActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ServiceFinishActivity activity) {
        return new ServiceFinishSideImageClick(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onPickSideImageClick(v);
    }
}
