package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.huiyuan.view.OnWheelViewListener;

/**
 * Keeps dataKey in step with the first wheel. The index argument is ignored.
 */
class TimeWheelHourListener extends OnWheelViewListener {
	final ServiceTimeWheelActivity activity;

	TimeWheelHourListener(ServiceTimeWheelActivity serviceTimeWheelActivity) {
		this.activity = serviceTimeWheelActivity;
	}

	@Override
	public void onResult(int i, String str) {
		// This must be assigned before getSubTimes reads it below.
		this.activity.dataKey = str;
		// refill the second wheel with the entries belonging to the selected key
		this.activity.updateSubWheel(this.activity.getSubTimes(this.activity.dataKey));
	}
}
