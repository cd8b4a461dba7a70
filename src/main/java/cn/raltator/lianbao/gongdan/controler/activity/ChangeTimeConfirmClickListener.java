package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

/**
 * Forwards a click to the activity's onConfirmClick. Each factory call returns a new listener.
 */
final class ChangeTimeConfirmClickListener implements View.OnClickListener {
	private final ChangeYuyueTimeActivity arg$1;

	private ChangeTimeConfirmClickListener(ChangeYuyueTimeActivity changeYuyueTimeActivity) {
		this.arg$1 = changeYuyueTimeActivity;
	}

	public static View.OnClickListener create(ChangeYuyueTimeActivity changeYuyueTimeActivity) {
		return new ChangeTimeConfirmClickListener(changeYuyueTimeActivity);
	}

	@Override
	public void onClick(View view) {
		this.arg$1.onConfirmClick(view);
	}
}
