package cn.raltator.lianbao.gongdan.listener;

import cn.raltator.lianbao.gongdan.order.PendingDeliveryOrderListener;

/**
 * Both outcomes are posted to the UI thread because the loader may call back from another thread.
 */
class ComplaintOrderLoadListener implements PendingDeliveryOrderListener {
    final MyOrderFragment fragment;

    ComplaintOrderLoadListener(MyOrderFragment myOrderFragment) {
        this.fragment = myOrderFragment;
    }

    @Override
    public void onSuccess() {
        this.fragment.getActivity().runOnUiThread(new JijianRefreshTask(this));
    }

    @Override
    public void onError(String error) {
        this.fragment.getActivity().runOnUiThread(new JijianErrorTask(this, error));
    }
}
