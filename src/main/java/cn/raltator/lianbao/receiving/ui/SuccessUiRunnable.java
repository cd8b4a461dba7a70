package cn.raltator.lianbao.receiving.ui;

class SuccessUiRunnable implements Runnable {
    final ListLoadCallbackImpl callback;

    SuccessUiRunnable(ListLoadCallbackImpl callback) {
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
