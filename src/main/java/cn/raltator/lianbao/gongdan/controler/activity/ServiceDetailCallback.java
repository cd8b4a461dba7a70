/*
 * Receives the result of a service detail request: success refreshes the parts list and failure
 * shows the message, each posted to the UI thread through a runnable.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.util.ToastUtil;

final class ServiceDetailCallback implements ResultListener {
    final ServiceDetailActivity activity;

    ServiceDetailCallback(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Shared with ServiceDetailToastRunnable so the toast uses this activity's context.
     */
    final void showToast(String message) {
        ToastUtil.showToast(activity.context, message);
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new ServiceDetailRefreshRunnable(this));
    }

    @Override
    public void onError(String message) {
        activity.runOnUiThread(ServiceDetailToastRunnable.create(this, message));
    }
}
