/*
 * Receives the tracking data load result, together with the loading dialog to close, and posts the
 * matching runnable to the UI thread.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.view.LoadingDialog;

final class TrackCallback implements ResultListener {
    final GongdanTrackActivity activity;
    /**
     * Held here so that both runnables dismiss the same dialog instance that was shown for this
     * load.
     */
    final LoadingDialog dialog;

    TrackCallback(GongdanTrackActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new TrackSuccessRunnable(this));
    }

    @Override
    public void onError(final String message) {
        activity.runOnUiThread(new TrackErrorRunnable(this, message));
    }
}
