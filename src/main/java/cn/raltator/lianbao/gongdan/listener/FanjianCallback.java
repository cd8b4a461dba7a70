/*
 * Turns the outcome of a pending-receive order load into UI work: success posts a
 * FanjianRefreshTask, failure a FanjianErrorTask carrying the message. Both tasks reach the
 * fragment's views through this callback's fragment field.
 */
package cn.raltator.lianbao.gongdan.listener;

import android.app.Activity;

import cn.raltator.lianbao.gongdan.order.PendingReceiveOrderListener;

/**
 * Load results may arrive off the main thread, so both outcomes are posted to the UI thread before
 * the views are touched.
 */
class FanjianCallback implements PendingReceiveOrderListener {
    final MyOrderFragment fragment;

    FanjianCallback(MyOrderFragment myOrderFragment) {
        this.fragment = myOrderFragment;
    }

    @Override
    public void onSuccess() {
        Activity activity = this.fragment.getActivity();
        // getActivity is null while the fragment is detached, and the result is then dropped with
        // no task posted.
        if (activity != null) {
            activity.runOnUiThread(new FanjianRefreshTask(this));
        }
    }

    @Override
    public void onError(String error) {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new FanjianErrorTask(this, error));
        }
    }
}
