/*
 * Takes the outcome of loading booking details and runs YuYueDetailLoadSuccess or
 * YuYueDetailLoadFailure on the UI thread for the detail activity.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;

class YuYueDetailCallback implements ResultListener {
	final YuYueDetailActivity activity;

	YuYueDetailCallback(YuYueDetailActivity yuYueDetailActivity) {
		this.activity = yuYueDetailActivity;
	}

	@Override
	public void onSuccess() {
		this.activity.runOnUiThread(new YuYueDetailLoadSuccess(this));
	}

	@Override
	public void onError(String errorMsg) {
		this.activity.runOnUiThread(new YuYueDetailLoadFailure(this, errorMsg));
	}
}
