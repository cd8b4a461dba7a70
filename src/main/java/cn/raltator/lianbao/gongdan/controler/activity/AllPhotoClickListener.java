package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

/**
 * Forwards a click to the activity's onAllPhotoClick. Each factory call returns a new listener.
 */
final class AllPhotoClickListener implements View.OnClickListener {
	private final AddPartsActivity arg$1;

	private AllPhotoClickListener(AddPartsActivity addPartsActivity) {
		this.arg$1 = addPartsActivity;
	}

	public static View.OnClickListener create(AddPartsActivity addPartsActivity) {
		return new AllPhotoClickListener(addPartsActivity);
	}

	@Override
	public void onClick(View view) {
		this.arg$1.onAllPhotoClick(view);
	}
}
