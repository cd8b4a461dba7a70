/*
 * After shoukuan orders load, rebuilds their list and adapter, stops the refresh spinner and
 * redraws the new adapter.
 */
package cn.raltator.lianbao.gongdan.listener;

/**
 * 刷新收款单列表
 */
class ShoukuanRefreshTask implements Runnable{
    final ShoukuanCallback callback;

    ShoukuanRefreshTask(ShoukuanCallback callback) {
        this.callback = callback;
    }
    public void run()
    {
        callback.fragment.initShoukuanList();
        callback.fragment.shoukuanList.onRefreshComplete();
        callback.fragment.shoukuanAdapter.notifyDataSetChanged();
    }
}
