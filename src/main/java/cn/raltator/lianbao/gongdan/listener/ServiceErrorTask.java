/*
 * Failure side of the service-order reload, posted to the UI thread by ServiceCallback; the list,
 * init method and context all come from the fragment held by that callback.
 */
package cn.raltator.lianbao.gongdan.listener;

import cn.raltator.lianbao.framework.util.ToastUtil;

class ServiceErrorTask implements Runnable {
    final ServiceCallback callback;
    final String error;

    ServiceErrorTask(ServiceCallback callback, String error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        // Even on failure the list is re-initialised and the pull header is stopped, so it does
        // not keep spinning.
        this.callback.fragment.initServiceList();
        this.callback.fragment.serviceList.onRefreshComplete();
        // The error text is shown exactly as the loader gave it.
        ToastUtil.showToast(this.callback.fragment.context, this.error);
    }
}
