/*
 * Success side of the service-order reload, posted by ServiceCallback: re-initialise the list,
 * stop the pull header, then redraw rows through the adapter.
 */
package cn.raltator.lianbao.gongdan.listener;

class ServiceRefreshTask implements Runnable {
    final ServiceCallback callback;

    ServiceRefreshTask(ServiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.fragment.initServiceList();
        this.callback.fragment.serviceList.onRefreshComplete();
        // Only the success path redraws the rows. The failure path leaves the adapter as it was.
        this.callback.fragment.serviceAdapter.notifyDataSetChanged();
    }
}
