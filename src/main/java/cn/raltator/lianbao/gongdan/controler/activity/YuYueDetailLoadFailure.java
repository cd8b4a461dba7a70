/*
 * After the details fail to load, shows the error as a toast and closes the activity's own loading
 * dialog.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

class YuYueDetailLoadFailure implements Runnable {
	final YuYueDetailCallback callback;
	final String message;

	YuYueDetailLoadFailure(YuYueDetailCallback yuYueDetailCallback, String errorMsg) {
		this.callback = yuYueDetailCallback;
		this.message = errorMsg;
	}

	@Override
	public void run() {
		ToastUtil.showToast(this.callback.activity.context, this.message);
		this.callback.activity.loadingDialog.dismiss();
	}
}
