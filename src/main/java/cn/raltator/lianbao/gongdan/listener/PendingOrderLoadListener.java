package cn.raltator.lianbao.gongdan.listener;

import cn.raltator.lianbao.gongdan.order.PendingServiceOrderListener;

/**
 * Load results may arrive off the main thread, so both outcomes are posted to the UI thread before
 * any view is touched.
 */
class PendingOrderLoadListener implements PendingServiceOrderListener {
    final MyOrderFragment fragment;

    PendingOrderLoadListener(MyOrderFragment myOrderFragment) {
        this.fragment = myOrderFragment;
    }

    @Override
    public void onSuccess() {
        this.fragment.getActivity().runOnUiThread(new PendingOrderLoadSuccessTask(this));
    }

    @Override
    public void onError(String error) {
        this.fragment.getActivity().runOnUiThread(new PendingOrderLoadFailureTask(this, error));
    }
}
