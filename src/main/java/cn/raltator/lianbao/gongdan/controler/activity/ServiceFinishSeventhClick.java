package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to ServiceFinishActivity.onPickSideImageClick; it is created only through the
 * static factory method.
 */
final class ServiceFinishSeventhClick implements View.OnClickListener {
    private final ServiceFinishActivity activity;

    private ServiceFinishSeventhClick(ServiceFinishActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ServiceFinishActivity activity) {
        return new ServiceFinishSeventhClick(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onPickSideImageClick(v);
    }
}
