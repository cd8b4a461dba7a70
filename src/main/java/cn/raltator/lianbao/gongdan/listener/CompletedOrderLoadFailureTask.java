package cn.raltator.lianbao.gongdan.listener;

import cn.raltator.lianbao.framework.util.ToastUtil;

class CompletedOrderLoadFailureTask implements Runnable {
    final CompletedOrderLoadListener callback;
    final String error;

    CompletedOrderLoadFailureTask(CompletedOrderLoadListener completedOrderLoadListener, String str) {
        this.callback = completedOrderLoadListener;
        this.error = str;
    }

    @Override
    public void run() {
        // Even on failure the list is re-initialised and the pull header is stopped. The error
        // text is shown as given.
        this.callback.fragment.initFanjianList();
        this.callback.fragment.fanjianList.onRefreshComplete();
        ToastUtil.showToast(this.callback.fragment.context, this.error);
    }
}
