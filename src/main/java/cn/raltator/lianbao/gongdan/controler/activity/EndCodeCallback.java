/*
 * Result handler tied to ServiceFinishActivity. Success is ignored, and failure text is shown as a
 * toast.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.util.ToastUtil;

/**
 * Result listener whose success does nothing; only errors reach the user, as a toast on the UI
 * thread.
 */
final class EndCodeCallback implements ResultListener {
    private final ServiceFinishActivity activity;

    EndCodeCallback(ServiceFinishActivity activity) {
        this.activity = activity;
    }

    /**
     * Package-level access lets code outside this class that holds this instance show a toast with
     * the activity's context.
     */
    final void showToast(String message) {
        ToastUtil.showToast(activity.context, message);
    }

    @Override
    public void onSuccess() {}

    @Override
    public void onError(String message) {
        // runOnUiThread runs the toast at once when already on the main thread and posts it
        // otherwise.
        activity.runOnUiThread(ServiceFinishToastRunnable.create(this, message));
    }
}
