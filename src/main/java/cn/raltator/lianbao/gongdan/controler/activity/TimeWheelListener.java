/*
 * Listener for the second wheel of ServiceTimeWheelActivity. Each reported item replaces
 * selectedTime, and the index is not used.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.huiyuan.view.OnWheelViewListener;

/**
 * Records the second wheel's value. The confirm button requires it to be non-empty.
 */
class TimeWheelListener extends OnWheelViewListener {
	/**
	 * This is the same activity that the date listener writes to.
	 */
	final ServiceTimeWheelActivity activity;

	TimeWheelListener(ServiceTimeWheelActivity serviceTimeWheelActivity) {
		this.activity = serviceTimeWheelActivity;
	}

	@Override
	public void onResult(int index, String item) {
		this.activity.selectedTime = item;
	}
}
