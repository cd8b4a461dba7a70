/*
 * Runs on the UI thread after a failed complaint load: rebuilds the complaint list with a new
 * adapter, ends its refresh spinner, then toasts the error message.
 */
package cn.raltator.lianbao.gongdan.listener;

import cn.raltator.lianbao.framework.util.ToastUtil;

class ComplaintErrorTask implements Runnable{
    final ComplaintCallback callback;
    final String message;

    ComplaintErrorTask(ComplaintCallback callback, String message)
    {
        this.callback = callback;
        this.message = message;
    }
    public void run()
    {
        callback.fragment.initComplaintList();
        callback.fragment.complaintList.onRefreshComplete();
        ToastUtil.showToast(callback.fragment.context, message);
    }
}
