/*
 * Takes the outcome of a parts update through ResultListener and passes it to the UI thread, to
 * PartsUpdateSuccess or PartsUpdateFailure. Both share the activity and loading dialog.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.view.LoadingDialog;

class PartsUpdateCallback implements ResultListener {
	final AddPartsActivity activity;
	final LoadingDialog dialog;

	PartsUpdateCallback(AddPartsActivity addPartsActivity, LoadingDialog loadingDialog) {
		this.activity = addPartsActivity;
		this.dialog = loadingDialog;
	}

	@Override
	public void onSuccess() {
		this.activity.runOnUiThread(new PartsUpdateSuccess(this));
	}

	@Override
	public void onError(String errorMsg) {
		this.activity.runOnUiThread(new PartsUpdateFailure(this, errorMsg));
	}
}
