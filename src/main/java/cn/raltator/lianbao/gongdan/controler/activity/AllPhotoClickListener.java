/*
 * Click listener that sends the tapped view to AddPartsActivity.onAllPhotoClick; it keeps no state
 * besides the activity.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

/**
 * Forwards a click to the activity's onAllPhotoClick. Each factory call returns a new listener.
 */
final class AllPhotoClickListener implements View.OnClickListener {
	private final AddPartsActivity activity;

	private AllPhotoClickListener(AddPartsActivity addPartsActivity) {
		this.activity = addPartsActivity;
	}

	public static View.OnClickListener create(AddPartsActivity addPartsActivity) {
		return new AllPhotoClickListener(addPartsActivity);
	}

	@Override
	public void onClick(View view) {
		// The clicked view is passed on, so one listener can serve several views.
		this.activity.onAllPhotoClick(view);
	}
}
