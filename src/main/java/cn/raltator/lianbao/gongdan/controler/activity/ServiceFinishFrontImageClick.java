/*
 * Click listener whose onClick calls ServiceFinishActivity.onPickFrontImageClick with the clicked
 * view.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to ServiceFinishActivity.onPickFrontImageClick; it is created only through the
 * static factory method.
 */
final class ServiceFinishFrontImageClick implements View.OnClickListener {
    /**
     * The activity is held strongly while a view keeps this listener.
     */
    private final ServiceFinishActivity activity;

    private ServiceFinishFrontImageClick(ServiceFinishActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new instance typed as View.OnClickListener, so callers see only the interface.
     */
    public static View.OnClickListener create(ServiceFinishActivity activity) {
        return new ServiceFinishFrontImageClick(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onPickFrontImageClick(v);
    }
}
