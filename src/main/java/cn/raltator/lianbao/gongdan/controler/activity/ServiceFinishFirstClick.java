package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to ServiceFinishActivity.onBackClick; it is created only through the static
 * factory.
 */
final class ServiceFinishFirstClick implements View.OnClickListener {
    private final ServiceFinishActivity activity;

    private ServiceFinishFirstClick(ServiceFinishActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ServiceFinishActivity activity) {
        return new ServiceFinishFirstClick(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick(v);
    }
}
