/*
 * A one-method adapter from View.OnClickListener to ServiceCenterDataActivity.onSubmitClick that
 * holds only the activity.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to onSubmitClick, which starts the request reported back through
 * ServiceCenterDataCallback.
 */
final class ServiceCenterDataSubmitClickListener implements View.OnClickListener {
    private final ServiceCenterDataActivity activity;

    private ServiceCenterDataSubmitClickListener(ServiceCenterDataActivity activity) {
        this.activity = activity;
    }

    /**
     * Every call builds a new listener, and because the constructor is private this is the only
     * way to get one.
     */
    public static View.OnClickListener create(ServiceCenterDataActivity activity) {
        return new ServiceCenterDataSubmitClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onSubmitClick(view);
    }
}
