package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.huiyuan.view.OnWheelViewListener;

/**
 * Records the second wheel's value. The confirm button requires it to be non-empty.
 */
class TimeWheelMinuteListener extends OnWheelViewListener {
	final ServiceTimeWheelActivity activity;

	TimeWheelMinuteListener(ServiceTimeWheelActivity serviceTimeWheelActivity) {
		this.activity = serviceTimeWheelActivity;
	}

	@Override
	public void onResult(int i, String str) {
		this.activity.selectedTime = str;
	}
}
