/*
 * After a failed save, closes the loading dialog first and then shows the message as a toast. The
 * parts screen stays open.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

class PartsSaveFailure implements Runnable {
	final PartsSaveCallback callback;
	final String message;

	PartsSaveFailure(PartsSaveCallback partsSaveCallback, String message) {
		this.callback = partsSaveCallback;
		this.message = message;
	}

	@Override
	public void run() {
		this.callback.dialog.dismiss();
		ToastUtil.showToast(this.callback.activity.context, this.message);
	}
}
