/*
 * Click adapter for the special photo view of ServiceCenterDataActivity; picking or showing the
 * photo happens in onSpecialPhotoClick.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to onSpecialPhotoClick. Each photo view gets its own listener, so each maps to
 * exactly one handler.
 */
final class ServiceCenterDataSpecialClickListener implements View.OnClickListener {
    private final ServiceCenterDataActivity activity;

    private ServiceCenterDataSpecialClickListener(ServiceCenterDataActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ServiceCenterDataActivity activity) {
        return new ServiceCenterDataSpecialClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed through, so the handler can work with the view that was
        // tapped.
        activity.onSpecialPhotoClick(view);
    }
}
