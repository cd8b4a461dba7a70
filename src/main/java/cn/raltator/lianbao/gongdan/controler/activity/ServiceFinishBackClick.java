/*
 * Click listener that routes a tap to ServiceFinishActivity.onBackClick and hands over the tapped
 * view.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to ServiceFinishActivity.onBackClick; it is created only through the static
 * factory.
 */
final class ServiceFinishBackClick implements View.OnClickListener {
    private final ServiceFinishActivity activity;

    private ServiceFinishBackClick(ServiceFinishActivity activity) {
        this.activity = activity;
    }

    /**
     * A new object is made per call. equals is not overridden, so instances are compared by
     * identity.
     */
    public static View.OnClickListener create(ServiceFinishActivity activity) {
        return new ServiceFinishBackClick(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick(v);
    }
}
