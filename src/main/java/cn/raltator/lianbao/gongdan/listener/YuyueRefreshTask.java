/*
 * Success side of the appointment reload, posted by YuyueCallback: re-initialise the list, stop
 * the pull header, then redraw the rows.
 */
package cn.raltator.lianbao.gongdan.listener;

class YuyueRefreshTask implements Runnable {
    final YuyueCallback callback;

    YuyueRefreshTask(YuyueCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.fragment.initYuyueList();
        this.callback.fragment.yuyueList.onRefreshComplete();
        // Only success notifies the adapter. The failure task does not redraw the rows.
        this.callback.fragment.yuyueAdapter.notifyDataSetChanged();
    }
}
