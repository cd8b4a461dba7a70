/*
 * Turns the outcome of a pending-delivery order load into UI work: success posts a
 * JijianRefreshTask, failure a JijianErrorTask with the message. Each task reaches the fragment
 * through this callback's fragment field.
 */
package cn.raltator.lianbao.gongdan.listener;

import android.app.Activity;

import cn.raltator.lianbao.gongdan.order.PendingDeliveryOrderListener;

/**
 * Both outcomes are posted to the UI thread because the loader may call back from another thread.
 */
class JijianCallback implements PendingDeliveryOrderListener {
    final MyOrderFragment fragment;

    JijianCallback(MyOrderFragment myOrderFragment) {
        this.fragment = myOrderFragment;
    }

    @Override
    public void onSuccess() {
        Activity activity = this.fragment.getActivity();
        // A detached fragment gives a null activity; the result is then dropped and nothing is
        // posted.
        if (activity != null) {
            activity.runOnUiThread(new JijianRefreshTask(this));
        }
    }

    @Override
    public void onError(String error) {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new JijianErrorTask(this, error));
        }
    }
}
