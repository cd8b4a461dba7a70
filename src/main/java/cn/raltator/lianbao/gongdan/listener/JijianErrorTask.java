/*
 * On a failed load reported through its owner callback, rebuilds the jijian list with a new
 * adapter, stops its spinner and toasts the message.
 */
package cn.raltator.lianbao.gongdan.listener;

import cn.raltator.lianbao.framework.util.ToastUtil;

class JijianErrorTask implements Runnable{
    final JijianCallback owner;
    final String message;

    JijianErrorTask(JijianCallback owner, String message)
    {
        this.owner = owner;
        this.message = message;
    }
    public void run()
    {
        owner.fragment.initJijianList();
        owner.fragment.jijianList.onRefreshComplete();
        ToastUtil.showToast(owner.fragment.context, message);
    }
}
