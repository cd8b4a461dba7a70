/*
 * Click listener obtained through create that forwards every click, with the clicked view, to
 * ServiceCenterActivity.onSubmitClick, so any view it is attached to triggers that submit handler.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

final class ServiceCenterClickListener implements View.OnClickListener {
    private final ServiceCenterActivity activity;

    private ServiceCenterClickListener(ServiceCenterActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ServiceCenterActivity activity) {
        return new ServiceCenterClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onSubmitClick(view);
    }
}
