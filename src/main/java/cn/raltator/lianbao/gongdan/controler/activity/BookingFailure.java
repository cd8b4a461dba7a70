/*
 * On the UI thread, shows the booking error as a toast, then closes the loading dialog held by the
 * callback.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

class BookingFailure implements Runnable {
	final BookingCallback callback;
	final String message;

	BookingFailure(BookingCallback bookingCallback, String errorMsg) {
		this.callback = bookingCallback;
		this.message = errorMsg;
	}

	@Override
	public void run() {
		ToastUtil.showToast(this.callback.activity.context, this.message);
		this.callback.dialog.dismiss();
	}
}
