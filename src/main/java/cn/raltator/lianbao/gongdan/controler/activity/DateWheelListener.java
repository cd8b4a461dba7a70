/*
 * Reacts to the first wheel of ServiceTimeWheelActivity: it stores the chosen entry and reloads
 * the second wheel.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.huiyuan.view.OnWheelViewListener;

/**
 * Keeps dateKey in step with the first wheel. The index argument is ignored.
 */
class DateWheelListener extends OnWheelViewListener {
	/**
	 * The time listener writes its selection state into this same activity.
	 */
	final ServiceTimeWheelActivity activity;

	DateWheelListener(ServiceTimeWheelActivity serviceTimeWheelActivity) {
		this.activity = serviceTimeWheelActivity;
	}

	@Override
	public void onResult(int index, String item) {
		// This must be assigned before getSubTimes reads it below.
		this.activity.dateKey = item;
		// refill the second wheel with the entries belonging to the selected key
		this.activity.updateSubWheel(this.activity.getSubTimes(this.activity.dateKey));
	}
}
