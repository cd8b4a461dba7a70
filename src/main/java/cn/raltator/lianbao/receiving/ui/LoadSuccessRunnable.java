/*
 * Runs on the UI thread when a load of the order list succeeds: it ends the refresh state and lets
 * the adapter redraw its rows.
 */
package cn.raltator.lianbao.receiving.ui;

class LoadSuccessRunnable implements Runnable {
    final ListLoadCallbackImpl callback;

    LoadSuccessRunnable(ListLoadCallbackImpl callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // initList must come first: listView and orderAdapter are only set there.
        callback.fragment.initList();
        callback.fragment.listView.onRefreshComplete();
        callback.fragment.orderAdapter.notifyDataSetChanged();
    }
}
