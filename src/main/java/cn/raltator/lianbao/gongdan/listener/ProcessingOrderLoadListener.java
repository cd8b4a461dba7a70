package cn.raltator.lianbao.gongdan.listener;

import android.app.Activity;

import cn.raltator.lianbao.gongdan.order.ProcessingOrderLoadCallback;

/**
 * Load results may arrive off the main thread, so success and failure are both posted to the UI
 * thread before the list is touched.
 */
class ProcessingOrderLoadListener implements ProcessingOrderLoadCallback {
    final MyOrderFragment fragment;

    ProcessingOrderLoadListener(MyOrderFragment myOrderFragment) {
        this.fragment = myOrderFragment;
    }

    @Override
    public void onLoadSuccess() {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ProcessingOrderLoadSuccessTask(this));
        }
    }

    @Override
    public void onLoadFailure(String error) {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ProcessingOrderLoadFailureTask(this, error));
        }
    }
}
