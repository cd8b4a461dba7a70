package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to ServiceDetailActivity.onSelectServiceClick; the private constructor means
 * instances come only from create.
 */
final class ServiceDetailSecondClick implements View.OnClickListener {
    private final ServiceDetailActivity activity;

    private ServiceDetailSecondClick(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ServiceDetailActivity activity) {
        return new ServiceDetailSecondClick(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onSelectServiceClick(v);
    }
}
