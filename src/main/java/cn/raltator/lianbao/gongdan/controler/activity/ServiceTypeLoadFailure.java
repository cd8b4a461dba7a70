/*
 * After service types fail to load, shows the error as a toast. No dialog is closed and the screen
 * stays open.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

class ServiceTypeLoadFailure implements Runnable {
	final ServiceTypeCallback callback;
	final String message;

	ServiceTypeLoadFailure(ServiceTypeCallback serviceTypeCallback, String errorMsg) {
		this.callback = serviceTypeCallback;
		this.message = errorMsg;
	}

	@Override
	public void run() {
		ToastUtil.showToast(this.callback.activity.context, this.message);
	}
}
