package cn.raltator.lianbao.gongdan.listener;

import android.app.Activity;

import cn.raltator.lianbao.gongdan.order.ComplaintListListener;

class ComplaintCallback implements ComplaintListListener{
    final MyOrderFragment fragment;

    ComplaintCallback(MyOrderFragment fragment) {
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
            activity.runOnUiThread(new ComplaintRefreshTask(this));
        }
    }
    public void onError(String message)
    {

        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ComplaintErrorTask(this, message));
        }
    }
}
