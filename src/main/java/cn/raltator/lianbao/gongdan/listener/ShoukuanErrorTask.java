/*
 * Runs on the UI thread after a failed payment-order load: rebuilds the shoukuan list with a new
 * adapter, stops its spinner and toasts the message.
 */
package cn.raltator.lianbao.gongdan.listener;

import cn.raltator.lianbao.framework.util.ToastUtil;

class ShoukuanErrorTask implements Runnable{
    final ShoukuanCallback callback;
    final String message;

    ShoukuanErrorTask(ShoukuanCallback callback, String message)
    {
        this.callback = callback;
        this.message = message;
    }
    public void run()
    {
        callback.fragment.initShoukuanList();
        callback.fragment.shoukuanList.onRefreshComplete();
        ToastUtil.showToast(callback.fragment.context, message);
    }
}
