/*
 * After a successful load, rebuilds the jijian list and adapter, stops the refresh spinner and
 * redraws the new adapter.
 */
package cn.raltator.lianbao.gongdan.listener;

/**
 * 刷新寄件单列表
 */
class JijianRefreshTask implements Runnable{
    final JijianCallback owner;

    JijianRefreshTask(JijianCallback owner)
    {
        this.owner = owner;
    }
    public void run()
    {
        owner.fragment.initJijianList();
        owner.fragment.jijianList.onRefreshComplete();
        owner.fragment.jijianAdapter.notifyDataSetChanged();
    }
}
