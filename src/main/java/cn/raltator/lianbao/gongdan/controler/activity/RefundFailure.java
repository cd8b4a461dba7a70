package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

/**
 * After a refund fails, shows the error as a toast and closes the cancel dialog. That dialog is
 * read from the activity, not from the callback.
 */
class RefundFailure implements Runnable {
	final RefundCallback callback;
	final String message;

	RefundFailure(RefundCallback refundCallback, String errorMsg) {
		this.callback = refundCallback;
		this.message = errorMsg;
	}

	@Override
	public void run() {
		ToastUtil.showToast(this.callback.activity.context, this.message);
		this.callback.activity.cancelDialog.dismiss();
	}
}
