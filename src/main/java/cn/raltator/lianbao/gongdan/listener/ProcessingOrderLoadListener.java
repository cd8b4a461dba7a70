package cn.raltator.lianbao.gongdan.listener;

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
        this.fragment.getActivity().runOnUiThread(new ProcessingOrderLoadSuccessTask(this));
    }

    @Override
    public void onLoadFailure(String error) {
        this.fragment.getActivity().runOnUiThread(new ProcessingOrderLoadFailureTask(this, error));
    }
}
