/*
 * Receives the start-service request result and posts the success or error runnable to the UI
 * thread; both runnables read startDialog, which must still be set.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;

final class StartServiceCallback implements ResultListener {
    final GongdanDetailActivity activity;

    StartServiceCallback(GongdanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new StartServiceSuccessRunnable(this));
    }

    @Override
    public void onError(final String message) {
        activity.runOnUiThread(new StartServiceErrorRunnable(this, message));
    }
}
