/*
 * After complaints load, rebuilds the complaint list and adapter on the UI thread, ends the
 * refresh spinner and redraws the new adapter.
 */
package cn.raltator.lianbao.gongdan.listener;

/**
 * 刷新投诉单列表
 */
class ComplaintRefreshTask implements Runnable{
    final ComplaintCallback callback;

    ComplaintRefreshTask(ComplaintCallback callback) {
        this.callback = callback;
    }
    public void run()
    {
        callback.fragment.initComplaintList();
        callback.fragment.complaintList.onRefreshComplete();
        callback.fragment.complaintAdapter.notifyDataSetChanged();
    }
}
