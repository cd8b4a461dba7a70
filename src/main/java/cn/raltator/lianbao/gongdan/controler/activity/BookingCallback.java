/*
 * Takes the outcome of a booking request and passes it to the UI thread, to BookingSuccess or
 * BookingFailure. Both read this activity and loading dialog.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.view.LoadingDialog;

class BookingCallback implements ResultListener {
	final YuYueDetailActivity activity;
	final LoadingDialog dialog;

	BookingCallback(YuYueDetailActivity yuYueDetailActivity, LoadingDialog loadingDialog) {
		this.activity = yuYueDetailActivity;
		this.dialog = loadingDialog;
	}

	@Override
	public void onSuccess() {
		// runOnUiThread lets the Runnable touch views even if the listener is called from a worker
		// thread.
		this.activity.runOnUiThread(new BookingSuccess(this));
	}

	@Override
	public void onError(String errorMsg) {
		this.activity.runOnUiThread(new BookingFailure(this, errorMsg));
	}
}
