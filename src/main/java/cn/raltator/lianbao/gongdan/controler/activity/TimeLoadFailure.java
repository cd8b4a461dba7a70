/*
 * If the time slots cannot be loaded, shows the error, closes the dialog and finishes the wheel
 * screen.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

class TimeLoadFailure implements Runnable {
	final ServiceTimeCallback callback;
	final String message;

	TimeLoadFailure(ServiceTimeCallback serviceTimeCallback, String errorMsg) {
		this.callback = serviceTimeCallback;
		this.message = errorMsg;
	}

	@Override
	public void run() {
		ToastUtil.showToast(this.callback.activity.context, this.message);
		this.callback.dialog.dismiss();
		this.callback.activity.finish();
	}
}
