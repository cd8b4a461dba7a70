/*
 * Receives the parts-list load result and posts the matching runnable to the UI thread; both
 * outcomes set up the list and close the loading dialog.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;

final class SelectPartsCallback implements ResultListener {
    final SelectPartsActivity activity;

    SelectPartsCallback(SelectPartsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new SelectPartsSuccessRunnable(this));
    }

    @Override
    public void onError(final String message) {
        activity.runOnUiThread(new SelectPartsErrorRunnable(this, message));
    }
}
