/*
 * Fills the detail screen with the loaded order, then closes the activity's loading dialog.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

class YuYueDetailLoadSuccess implements Runnable {
	final YuYueDetailCallback callback;

	YuYueDetailLoadSuccess(YuYueDetailCallback yuYueDetailCallback) {
		this.callback = yuYueDetailCallback;
	}

	@Override
	public void run() {
		this.callback.activity.showOrderInfo();
		this.callback.activity.loadingDialog.dismiss();
	}
}
