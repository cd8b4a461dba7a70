/*
 * After finished orders load, rebuilds their list and adapter, stops the refresh spinner and
 * redraws the new adapter.
 */
package cn.raltator.lianbao.gongdan.listener;

/**
 * 刷新已结束订单列表
 */
class FinishRefreshTask implements Runnable{
    final FinishCallback callback;

    FinishRefreshTask(FinishCallback callback) {
        this.callback = callback;
    }
    public void run()
    {
        callback.fragment.initFinishList();
        callback.fragment.finishList.onRefreshComplete();
        callback.fragment.finishAdapter.notifyDataSetChanged();
    }
}
