/*
 * Failure side of the fanjian reload, posted to the UI thread by FanjianCallback; the fragment's
 * list, init method and context are all reached through the callback it was given.
 */
package cn.raltator.lianbao.gongdan.listener;

import cn.raltator.lianbao.framework.util.ToastUtil;

class FanjianErrorTask implements Runnable {
    final FanjianCallback callback;
    final String error;

    FanjianErrorTask(FanjianCallback callback, String error) {
        this.callback = callback;
        this.error = error;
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
