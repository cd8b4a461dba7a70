package cn.raltator.lianbao.gongdan.listener;

import cn.raltator.lianbao.framework.util.ToastUtil;

class JijianErrorTask implements Runnable{
    final ComplaintOrderLoadListener owner;
    final String message;

    JijianErrorTask(ComplaintOrderLoadListener owner, String message)
    {
        this.owner = owner;
        this.message = message;
    }
    public void run()
    {
        // Even on failure, the list is rebuilt and the refresh indicator stopped before the
        // message is shown.
        owner.fragment.initJijianList();
        owner.fragment.jijianList.onRefreshComplete();
        ToastUtil.showToast(owner.fragment.context, message);
    }
}
