/*
 * Receives the result of the service-finish request and posts each outcome to the UI thread as a
 * runnable, because both runnables touch the dialog and activity.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.view.LoadingDialog;

final class FinishCallback implements ResultListener {
    /**
     * Package-visible so FinishSuccessRunnable and FinishErrorRunnable can reach the activity and
     * the loading dialog they close.
     */
    final ServiceFinishActivity activity;
    final LoadingDialog dialog;

    FinishCallback(ServiceFinishActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new FinishSuccessRunnable(this));
    }

    @Override
    public void onError(final String message) {
        activity.runOnUiThread(new FinishErrorRunnable(this, message));
    }
}
