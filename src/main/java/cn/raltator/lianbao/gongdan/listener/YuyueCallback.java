/*
 * Turns an appointment load result into UI work: onLoadSuccess posts a YuyueRefreshTask,
 * onLoadFailure a YuyueErrorTask with the message, both reaching the fragment through this
 * callback.
 */
package cn.raltator.lianbao.gongdan.listener;

import android.app.Activity;

import cn.raltator.lianbao.gongdan.order.AppointmentLoadCallback;

/**
 * Load results may arrive off the main thread, so success and failure are both posted to the UI
 * thread before the list is touched.
 */
class YuyueCallback implements AppointmentLoadCallback {
    final MyOrderFragment fragment;

    YuyueCallback(MyOrderFragment myOrderFragment) {
        this.fragment = myOrderFragment;
    }

    @Override
    public void onLoadSuccess() {
        Activity activity = this.fragment.getActivity();
        // A detached fragment gives null here and the result is dropped. When this is called on
        // the main thread, as AppointmentManager's success call is, runOnUiThread runs the task at
        // once instead of queuing it.
        if (activity != null) {
            activity.runOnUiThread(new YuyueRefreshTask(this));
        }
    }

    @Override
    public void onLoadFailure(String error) {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new YuyueErrorTask(this, error));
        }
    }
}
