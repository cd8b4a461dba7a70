/*
 * Opens the order tracking screen for the detail screen's order number, which is read from the
 * activity at click time.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.content.Intent;
import android.view.View;

class TrackOrderClickListener implements View.OnClickListener {
	final YuYueDetailActivity activity;

	TrackOrderClickListener(YuYueDetailActivity yuYueDetailActivity) {
		this.activity = yuYueDetailActivity;
	}

	@Override
	public void onClick(View view) {
		this.activity.startActivity(new Intent(this.activity.context, GongdanTrackActivity.class).putExtra("orderNumber", this.activity.orderNumber));
	}
}
