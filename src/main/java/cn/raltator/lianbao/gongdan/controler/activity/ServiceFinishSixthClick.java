package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to ServiceFinishActivity.onPickFrontImageClick; it is created only through the
 * static factory method.
 */
final class ServiceFinishSixthClick implements View.OnClickListener {
    private final ServiceFinishActivity activity;

    private ServiceFinishSixthClick(ServiceFinishActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ServiceFinishActivity activity) {
        return new ServiceFinishSixthClick(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onPickFrontImageClick(v);
    }
}
