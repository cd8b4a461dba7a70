/*
 * Runs on the UI thread when a load of the order list fails, and reads the fragment through the
 * callback that posted it.
 */
package cn.raltator.lianbao.receiving.ui;

import cn.raltator.lianbao.framework.util.ToastUtil;

class LoadErrorRunnable implements Runnable {
    final ListLoadCallbackImpl callback;
    final String message;

    LoadErrorRunnable(ListLoadCallbackImpl callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        // Builds the list even on failure, so the empty view and pull-to-refresh work after a
        // failed first load.
        callback.fragment.initList();
        // Ends the pull-to-refresh refreshing state so the user can pull again after the error.
        callback.fragment.listView.onRefreshComplete();
        ToastUtil.showToast(callback.fragment.context, message);
    }
}
