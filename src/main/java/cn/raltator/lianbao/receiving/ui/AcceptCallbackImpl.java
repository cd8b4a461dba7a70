/*
 * Moves accept results onto the UI thread, where a runnable dismisses the loading dialog and shows
 * a toast. When the fragment is not attached, getActivity returns null and nothing is posted.
 */
package cn.raltator.lianbao.receiving.ui;

import android.app.Activity;

import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.receiving.data.AcceptCallback;

class AcceptCallbackImpl implements AcceptCallback {
    final LoadingDialog dialog;
    final OrderListFragment fragment;

    AcceptCallbackImpl(OrderListFragment fragment, LoadingDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new AcceptSuccessRunnable(this));
        }
    }

    @Override
    public void onError(String error) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new AcceptErrorRunnable(this, error));
        }
    }
}
