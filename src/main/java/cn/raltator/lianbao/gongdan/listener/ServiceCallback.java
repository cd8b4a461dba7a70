/*
 * Turns the outcome of a service order load into UI work: success posts a ServiceRefreshTask,
 * failure a ServiceErrorTask with the message, each reaching the fragment through this callback.
 */
package cn.raltator.lianbao.gongdan.listener;

import android.app.Activity;

import cn.raltator.lianbao.gongdan.order.PendingServiceOrderListener;

/**
 * Load results may arrive off the main thread, so both outcomes are posted to the UI thread before
 * any view is touched.
 */
class ServiceCallback implements PendingServiceOrderListener {
    final MyOrderFragment fragment;

    ServiceCallback(MyOrderFragment myOrderFragment) {
        this.fragment = myOrderFragment;
    }

    @Override
    public void onSuccess() {
        Activity activity = this.fragment.getActivity();
        // With the fragment detached getActivity gives null, and the result is dropped without
        // touching any view.
        if (activity != null) {
            activity.runOnUiThread(new ServiceRefreshTask(this));
        }
    }

    @Override
    public void onError(String error) {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ServiceErrorTask(this, error));
        }
    }
}
