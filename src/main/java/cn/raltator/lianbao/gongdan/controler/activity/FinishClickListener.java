/*
 * Finishes the service-time wheel screen on click, without setting a result of its own.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final ServiceTimeWheelActivity activity;

	FinishClickListener(ServiceTimeWheelActivity serviceTimeWheelActivity) {
		this.activity = serviceTimeWheelActivity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
