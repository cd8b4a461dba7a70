/*
 * Reposts itself on the fragment's handler one second ahead and, once the appointment adapter
 * exists, redraws that list on each tick.
 */
package cn.raltator.lianbao.gongdan.listener;

class AutoRefreshTask implements Runnable
{
    final MyOrderFragment fragment;

    AutoRefreshTask(MyOrderFragment fragment) {
        this.fragment = fragment;
    }

    public void run()
    {
        fragment.handler.postDelayed(fragment.refreshTask, 1000L);

        //只刷新预约单列表
        if (fragment.yuyueAdapter != null) {
            fragment.yuyueAdapter.notifyDataSetChanged();
        }
    }
}
