/*
 * Click listener for ChangeYuyueTimeActivity that delivers the tapped view to onConfirmClick,
 * where the confirm handling lives.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

/**
 * Forwards a click to the activity's onConfirmClick. Each factory call returns a new listener.
 */
final class ChangeTimeConfirmClickListener implements View.OnClickListener {
	/**
	 * The field is final and set once in the private constructor, so the target activity cannot
	 * change after creation.
	 */
	private final ChangeYuyueTimeActivity activity;

	private ChangeTimeConfirmClickListener(ChangeYuyueTimeActivity changeYuyueTimeActivity) {
		this.activity = changeYuyueTimeActivity;
	}

	public static View.OnClickListener create(ChangeYuyueTimeActivity changeYuyueTimeActivity) {
		return new ChangeTimeConfirmClickListener(changeYuyueTimeActivity);
	}

	@Override
	public void onClick(View view) {
		this.activity.onConfirmClick(view);
	}
}
