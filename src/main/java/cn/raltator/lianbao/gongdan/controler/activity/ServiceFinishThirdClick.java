package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to ServiceFinishActivity.onSubmitClick; the private constructor makes the
 * factory the only entry point.
 */
final class ServiceFinishThirdClick implements View.OnClickListener {
    private final ServiceFinishActivity activity;

    private ServiceFinishThirdClick(ServiceFinishActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ServiceFinishActivity activity) {
        return new ServiceFinishThirdClick(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onSubmitClick(v);
    }
}
