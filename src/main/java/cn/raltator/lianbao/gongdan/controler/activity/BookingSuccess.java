/*
 * After a booking succeeds, shows a fixed toast, opens the order detail screen for the same order
 * number, finishes this screen and closes the loading dialog.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.content.Intent;

import cn.raltator.lianbao.framework.util.ToastUtil;

class BookingSuccess implements Runnable {
	final BookingCallback callback;

	BookingSuccess(BookingCallback bookingCallback) {
		this.callback = bookingCallback;
	}

	@Override
	public void run() {
		ToastUtil.showToast(this.callback.activity.context, "\u9884\u7ea6\u6210\u529f");
		// The order number is read from the activity when this runs, not when the callback was
		// built.
		this.callback.activity.startActivity(new Intent(this.callback.activity.context, GongdanDetailActivity.class).putExtra("orderNumber", this.callback.activity.orderNumber));
		this.callback.activity.finish();
		this.callback.dialog.dismiss();
	}
}
