/*
 * Takes the outcome of saving parts through the order operation interface and passes it to the UI
 * thread, to PartsSaveSuccess or PartsSaveFailure. Both share this activity and dialog.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.gongdan.order.OrderOperationCallback;

class PartsSaveCallback implements OrderOperationCallback {
	final AddPartsActivity activity;
	final LoadingDialog dialog;

	PartsSaveCallback(AddPartsActivity addPartsActivity, LoadingDialog loadingDialog) {
		this.activity = addPartsActivity;
		this.dialog = loadingDialog;
	}

	@Override
	public void onSuccess(String result) {
		this.activity.runOnUiThread(new PartsSaveSuccess(this));
	}

	@Override
	public void onFailure(String message) {
		this.activity.runOnUiThread(new PartsSaveFailure(this, message));
	}
}
