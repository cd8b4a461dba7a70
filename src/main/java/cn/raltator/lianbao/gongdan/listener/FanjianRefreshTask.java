/*
 * Success side of the fanjian reload, posted by FanjianCallback: it re-initialises the list, stops
 * the pull header, then has the adapter redraw.
 */
package cn.raltator.lianbao.gongdan.listener;

class FanjianRefreshTask implements Runnable {
    final FanjianCallback callback;

    FanjianRefreshTask(FanjianCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.fragment.initFanjianList();
        this.callback.fragment.fanjianList.onRefreshComplete();
        // Only the success path redraws the rows. The failure path does not notify the adapter.
        this.callback.fragment.fanjianAdapter.notifyDataSetChanged();
    }
}
