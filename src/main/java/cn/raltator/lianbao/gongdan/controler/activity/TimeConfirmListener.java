/*
 * On confirm, returns the chosen date key and time to the calling screen as a RESULT_OK intent and
 * closes the wheel screen.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class TimeConfirmListener implements View.OnClickListener {
	final ServiceTimeWheelActivity activity;

	TimeConfirmListener(ServiceTimeWheelActivity serviceTimeWheelActivity) {
		this.activity = serviceTimeWheelActivity;
	}

	@Override
	public void onClick(View view) {
		// The intent only carries the result back; its target class is never started from here.
		Intent intent = new Intent(this.activity.context, GongdanDetailActivity.class);
		// Both values must be set. If either is empty, the click does nothing and the screen stays
		// open.
		if (!(TextUtils.isEmpty(this.activity.selectedTime) || TextUtils.isEmpty(this.activity.dateKey))) {
			// Key and time are joined by a separator character into one "time" extra.
			intent.putExtra("time", this.activity.dateKey + "\uff1a" + this.activity.selectedTime);
			this.activity.setResult(Activity.RESULT_OK, intent);
			this.activity.finish();
		}
	}
}
