package cn.raltator.lianbao.gongdan.listener;

import cn.raltator.lianbao.gongdan.order.FinishedOrderListener;

class FinishCallback implements FinishedOrderListener {
    final MyOrderFragment fragment;

    FinishCallback(MyOrderFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * Results are handed to the UI thread. The fragment must still be attached, since
     * getActivity() returns null after detach.
     */
    public void onSuccess()
    {
        fragment.getActivity().runOnUiThread(new FinishRefreshTask(this));
    }
    public void onError(String message)
    {
        fragment.getActivity().runOnUiThread(new FinishErrorTask(this, message));
    }
}
