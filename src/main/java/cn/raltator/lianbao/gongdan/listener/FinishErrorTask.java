/*
 * Runs on the UI thread after a failed finished-order load: rebuilds that list with a new adapter,
 * stops its refresh spinner and toasts the message.
 */
package cn.raltator.lianbao.gongdan.listener;

import cn.raltator.lianbao.framework.util.ToastUtil;

class FinishErrorTask implements Runnable{
    final FinishCallback callback;
    final String message;

    FinishErrorTask(FinishCallback callback, String message)
    {
        this.callback = callback;
        this.message = message;
    }
    public void run()
    {
        callback.fragment.initFinishList();
        callback.fragment.finishList.onRefreshComplete();
        ToastUtil.showToast(callback.fragment.context, message);
    }
}
