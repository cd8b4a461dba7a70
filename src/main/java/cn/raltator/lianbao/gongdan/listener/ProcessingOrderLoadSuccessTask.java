package cn.raltator.lianbao.gongdan.listener;

class ProcessingOrderLoadSuccessTask implements Runnable {
    final ProcessingOrderLoadListener callback;

    ProcessingOrderLoadSuccessTask(ProcessingOrderLoadListener processingOrderLoadListener) {
        this.callback = processingOrderLoadListener;
    }

    @Override
    public void run() {
        this.callback.fragment.initYuyueList();
        this.callback.fragment.yuyueList.onRefreshComplete();
        // Only success notifies the adapter. The failure task does not redraw the rows.
        this.callback.fragment.yuyueAdapter.notifyDataSetChanged();
    }
}
