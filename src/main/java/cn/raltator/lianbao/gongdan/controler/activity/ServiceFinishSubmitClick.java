/*
 * Click listener that calls ServiceFinishActivity.onSubmitClick with the tapped view for each tap.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to ServiceFinishActivity.onSubmitClick; the private constructor makes the
 * factory the only entry point.
 */
final class ServiceFinishSubmitClick implements View.OnClickListener {
    private final ServiceFinishActivity activity;

    private ServiceFinishSubmitClick(ServiceFinishActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ServiceFinishActivity activity) {
        return new ServiceFinishSubmitClick(activity);
    }

    @Override
    public void onClick(View v) {
        // Nothing filters taps here, so two quick taps produce two onSubmitClick calls unless the
        // activity stops the second.
        activity.onSubmitClick(v);
    }
}
