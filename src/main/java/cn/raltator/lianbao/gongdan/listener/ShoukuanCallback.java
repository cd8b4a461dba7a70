package cn.raltator.lianbao.gongdan.listener;

import cn.raltator.lianbao.gongdan.order.PendingPaymentOrderListener;

class ShoukuanCallback implements PendingPaymentOrderListener{
    final MyOrderFragment fragment;

    ShoukuanCallback(MyOrderFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Results are handed to the UI thread. The fragment must still be attached, since
     * getActivity() returns null after detach.
     */
    public void onSuccess()
    {
        fragment.getActivity().runOnUiThread(new ShoukuanRefreshTask(this));
    }
    public void onError(String message)
    {
        fragment.getActivity().runOnUiThread(new ShoukuanErrorTask(this, message));
    }
}
