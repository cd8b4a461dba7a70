/*
 * Click listener that routes a submit tap back into AddPartsActivity together with the tapped
 * view.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

/**
 * Forwards a click to the activity's onSubmitClick. Each factory call returns a new listener.
 */
final class AddPartsSubmitClickListener implements View.OnClickListener {
	/**
	 * The activity is held strongly for as long as a view keeps this listener.
	 */
	private final AddPartsActivity activity;

	private AddPartsSubmitClickListener(AddPartsActivity addPartsActivity) {
		this.activity = addPartsActivity;
	}

	public static View.OnClickListener create(AddPartsActivity addPartsActivity) {
		return new AddPartsSubmitClickListener(addPartsActivity);
	}

	@Override
	public void onClick(View view) {
		this.activity.onSubmitClick(view);
	}
}
