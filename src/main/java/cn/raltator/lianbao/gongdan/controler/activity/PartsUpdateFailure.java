/*
 * After a parts update fails, closes the loading dialog and shows the error as a toast. The parts
 * screen stays open.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

class PartsUpdateFailure implements Runnable {
	final PartsUpdateCallback callback;
	final String message;

	PartsUpdateFailure(PartsUpdateCallback partsUpdateCallback, String errorMsg) {
		this.callback = partsUpdateCallback;
		this.message = errorMsg;
	}

	@Override
	public void run() {
		this.callback.dialog.dismiss();
		ToastUtil.showToast(this.callback.activity.context, this.message);
	}
}
