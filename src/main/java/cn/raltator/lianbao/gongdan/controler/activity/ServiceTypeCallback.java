/*
 * Takes the outcome of loading service types and runs ServiceTypeLoadSuccess or
 * ServiceTypeLoadFailure on the UI thread for the list activity.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;

class ServiceTypeCallback implements ResultListener {
	final ServiceTypeListActivity activity;

	ServiceTypeCallback(ServiceTypeListActivity serviceTypeListActivity) {
		this.activity = serviceTypeListActivity;
	}

	@Override
	public void onSuccess() {
		this.activity.runOnUiThread(new ServiceTypeLoadSuccess(this));
	}

	@Override
	public void onError(String errorMsg) {
		this.activity.runOnUiThread(new ServiceTypeLoadFailure(this, errorMsg));
	}
}
