/*
 * Click listener that passes the tapped view to ServiceDetailActivity.onSelectServiceClick and
 * does nothing else.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to ServiceDetailActivity.onSelectServiceClick; the private constructor means
 * instances come only from create.
 */
final class ServiceDetailSelectServiceClick implements View.OnClickListener {
    private final ServiceDetailActivity activity;

    private ServiceDetailSelectServiceClick(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a new listener. One instance can also serve several views, since it holds
     * no per-view data.
     */
    public static View.OnClickListener create(ServiceDetailActivity activity) {
        return new ServiceDetailSelectServiceClick(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onSelectServiceClick(v);
    }
}
