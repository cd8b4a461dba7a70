/*
 * Relays order-list load results to the UI thread through the fragment's activity, wrapping
 * success and failure in their own runnables. If the fragment has no activity at that moment,
 * nothing is posted and the result is ignored.
 */
package cn.raltator.lianbao.receiving.ui;

import android.app.Activity;

import cn.raltator.lianbao.receiving.data.OrderLoadCallback;

class ListLoadCallbackImpl implements OrderLoadCallback {
    final OrderListFragment fragment;

    ListLoadCallbackImpl(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new LoadSuccessRunnable(this));
        }
    }

    @Override
    public void onError(String errorMessage) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new LoadErrorRunnable(this, errorMessage));
        }
    }
}
