/*
 * Failure side of the appointment reload, posted by YuyueCallback; the list, init method and
 * context come from the fragment held by that callback.
 */
package cn.raltator.lianbao.gongdan.listener;

import cn.raltator.lianbao.framework.util.ToastUtil;

class YuyueErrorTask implements Runnable {
    final YuyueCallback callback;
    final String error;

    YuyueErrorTask(YuyueCallback callback, String error) {
        this.callback = callback;
        this.error = error;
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
