/*
 * Receives the submit result for the service detail screen and posts the success or error runnable
 * to the UI thread, where both close loadingDialog.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;

final class SubmitCallback implements ResultListener {
    final ServiceDetailActivity activity;

    SubmitCallback(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new SubmitSuccessRunnable(this));
    }

    @Override
    public void onError(final String message) {
        activity.runOnUiThread(new SubmitErrorRunnable(this, message));
    }
}
