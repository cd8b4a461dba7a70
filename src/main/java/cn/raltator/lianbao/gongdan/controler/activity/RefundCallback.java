/*
 * Takes the outcome of a refund request and runs RefundSuccess or RefundFailure on the UI thread.
 * Only the activity is kept; no dialog is held here.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;

class RefundCallback implements ResultListener {
	final YuYueDetailActivity activity;

	RefundCallback(YuYueDetailActivity yuYueDetailActivity) {
		this.activity = yuYueDetailActivity;
	}

	@Override
	public void onSuccess() {
		this.activity.runOnUiThread(new RefundSuccess(this));
	}

	@Override
	public void onError(String errorMsg) {
		this.activity.runOnUiThread(new RefundFailure(this, errorMsg));
	}
}
