/*
 * Passes each click to the change-time activity's onTimeClick, together with the view that was
 * clicked.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

final class ChangeTimeClickListener implements View.OnClickListener {
	private final ChangeYuyueTimeActivity activity;

	private ChangeTimeClickListener(ChangeYuyueTimeActivity changeYuyueTimeActivity) {
		this.activity = changeYuyueTimeActivity;
	}

	/**
	 * Returns the plain OnClickListener type; the private constructor makes this the only way to
	 * get one.
	 */
	public static View.OnClickListener create(ChangeYuyueTimeActivity changeYuyueTimeActivity) {
		return new ChangeTimeClickListener(changeYuyueTimeActivity);
	}

	@Override
	public void onClick(View view) {
		this.activity.onTimeClick(view);
	}
}
