package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to onLicensePhotoClick. It is one of four listeners, each bound to a separate
 * handler on the same activity.
 */
final class ServiceCenterDataPrimaryClickListener implements View.OnClickListener {
    private final ServiceCenterDataActivity activity;

    private ServiceCenterDataPrimaryClickListener(ServiceCenterDataActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ServiceCenterDataActivity activity) {
        return new ServiceCenterDataPrimaryClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onLicensePhotoClick(view);
    }
}
