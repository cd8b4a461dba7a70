/*
 * Click adapter for the license photo view of ServiceCenterDataActivity; picking or showing the
 * photo happens in onLicensePhotoClick.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to onLicensePhotoClick. It is one of four listeners, each bound to a separate
 * handler on the same activity.
 */
final class ServiceCenterDataLicenseClickListener implements View.OnClickListener {
    private final ServiceCenterDataActivity activity;

    private ServiceCenterDataLicenseClickListener(ServiceCenterDataActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ServiceCenterDataActivity activity) {
        return new ServiceCenterDataLicenseClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed through, so the handler can work with the view that was
        // tapped.
        activity.onLicensePhotoClick(view);
    }
}
