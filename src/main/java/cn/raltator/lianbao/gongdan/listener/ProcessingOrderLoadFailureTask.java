package cn.raltator.lianbao.gongdan.listener;

import cn.raltator.lianbao.framework.util.ToastUtil;

class ProcessingOrderLoadFailureTask implements Runnable {
    final ProcessingOrderLoadListener callback;
    final String error;

    ProcessingOrderLoadFailureTask(ProcessingOrderLoadListener processingOrderLoadListener, String str) {
        this.callback = processingOrderLoadListener;
        this.error = str;
    }

    @Override
    public void run() {
        // On failure the list is still re-initialised and the refresh indicator is stopped. The
        // error string is then shown as a toast.
        this.callback.fragment.initYuyueList();
        this.callback.fragment.yuyueList.onRefreshComplete();
        ToastUtil.showToast(this.callback.fragment.context, this.error);
    }
}
