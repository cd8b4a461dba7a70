package cn.raltator.lianbao.gongdan.listener;

import cn.raltator.lianbao.gongdan.order.ComplaintListListener;

class ComplaintCallback implements ComplaintListListener{
    final MyOrderFragment fragment;

    ComplaintCallback(MyOrderFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * Results are handed to the UI thread. The fragment must still be attached, since
     * getActivity() returns null after detach.
     */
    public void onSuccess()
    {

        fragment.getActivity().runOnUiThread(new ComplaintRefreshTask(this));
    }
    public void onError(String message)
    {

        fragment.getActivity().runOnUiThread(new ComplaintErrorTask(this, message));
    }
}
