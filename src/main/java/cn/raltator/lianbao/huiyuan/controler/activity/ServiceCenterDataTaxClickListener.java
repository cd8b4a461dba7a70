/*
 * Adapts clicks on a tax photo view to ServiceCenterDataActivity.onTaxPhotoClick and keeps a
 * reference to the activity and nothing else.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to onTaxPhotoClick. Each photo view gets its own listener, so each maps to
 * exactly one handler.
 */
final class ServiceCenterDataTaxClickListener implements View.OnClickListener {
    private final ServiceCenterDataActivity activity;

    private ServiceCenterDataTaxClickListener(ServiceCenterDataActivity activity) {
        this.activity = activity;
    }

    /**
     * This is the only way to get an instance, since the constructor is private, and each call
     * returns a new one.
     */
    public static View.OnClickListener create(ServiceCenterDataActivity activity) {
        return new ServiceCenterDataTaxClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onTaxPhotoClick(view);
    }
}
