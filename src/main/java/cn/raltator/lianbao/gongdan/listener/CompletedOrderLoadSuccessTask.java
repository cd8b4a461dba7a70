package cn.raltator.lianbao.gongdan.listener;

class CompletedOrderLoadSuccessTask implements Runnable {
    final CompletedOrderLoadListener callback;

    CompletedOrderLoadSuccessTask(CompletedOrderLoadListener completedOrderLoadListener) {
        this.callback = completedOrderLoadListener;
    }

    @Override
    public void run() {
        this.callback.fragment.initFanjianList();
        this.callback.fragment.fanjianList.onRefreshComplete();
        // Only the success path redraws the rows. The failure path does not notify the adapter.
        this.callback.fragment.fanjianAdapter.notifyDataSetChanged();
    }
}
