/*
 * After a refund succeeds, shows a fixed toast and finishes the detail screen without setting a
 * result.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

class RefundSuccess implements Runnable {
	final RefundCallback callback;

	RefundSuccess(RefundCallback refundCallback) {
		this.callback = refundCallback;
	}

	@Override
	public void run() {
		ToastUtil.showToast(this.callback.activity.context, "\u9000\u5355\u6210\u529f");
		this.callback.activity.finish();
	}
}
