package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

/**
 * Dismisses the dialog and shows the failure text. The screen stays open for another try.
 */
class PartsSaveFailure implements Runnable {
	final PartsSaveCallback callback;
	final String result;

	PartsSaveFailure(PartsSaveCallback partsSaveCallback, String str) {
		this.callback = partsSaveCallback;
		this.result = str;
	}

	@Override
	public void run() {
		this.callback.dialog.dismiss();
		ToastUtil.showToast(this.callback.activity.context, this.result);
	}
}
