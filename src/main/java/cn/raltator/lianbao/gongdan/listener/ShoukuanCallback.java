package cn.raltator.lianbao.gongdan.listener;

import android.app.Activity;

import cn.raltator.lianbao.gongdan.order.PendingPaymentOrderListener;

class ShoukuanCallback implements PendingPaymentOrderListener{
    final MyOrderFragment fragment;

    ShoukuanCallback(MyOrderFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Results are handed to the UI thread. A reply that comes after the fragment has left its
     * activity is dropped, since getActivity() returns null after detach.
     */
    public void onSuccess()
    {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ShoukuanRefreshTask(this));
        }
    }
    public void onError(String message)
    {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ShoukuanErrorTask(this, message));
        }
    }
}
