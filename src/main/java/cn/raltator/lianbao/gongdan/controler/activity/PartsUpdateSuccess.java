/*
 * After a parts update succeeds, closes the dialog, shows a fixed toast, then returns RESULT_OK to
 * the calling screen and finishes.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.app.Activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

class PartsUpdateSuccess implements Runnable {
	final PartsUpdateCallback callback;

	PartsUpdateSuccess(PartsUpdateCallback partsUpdateCallback) {
		this.callback = partsUpdateCallback;
	}

	@Override
	public void run() {
		this.callback.dialog.dismiss();
		ToastUtil.showToast(this.callback.activity.context, "\u4fee\u6539\u6210\u529f");
		// The result has to be set before finish so that it reaches the calling activity.
		this.callback.activity.setResult(Activity.RESULT_OK);
		this.callback.activity.finish();
	}
}
