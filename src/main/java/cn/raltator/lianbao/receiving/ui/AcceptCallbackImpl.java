package cn.raltator.lianbao.receiving.ui;

import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.receiving.data.AcceptCallback;

/**
 * Moves accept results onto the UI thread; both paths dismiss the dialog.
 */
class AcceptCallbackImpl implements AcceptCallback {
    final LoadingDialog dialog;
    final OrderListFragment fragment;

    AcceptCallbackImpl(OrderListFragment fragment, LoadingDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        fragment.getActivity().runOnUiThread(new AcceptSuccessRunnable(this));
    }

    @Override
    public void onError(String error) {
        fragment.getActivity().runOnUiThread(new AcceptErrorRunnable(this, error));
    }
}
