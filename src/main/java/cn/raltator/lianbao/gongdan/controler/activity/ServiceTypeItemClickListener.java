/*
 * Opens the service selection screen for the tapped category and passes its list position as the
 * "position" extra.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ServiceTypeItemClickListener implements AdapterView.OnItemClickListener {
	final ServiceTypeListActivity activity;

	ServiceTypeItemClickListener(ServiceTypeListActivity serviceTypeListActivity) {
		this.activity = serviceTypeListActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Intent intent = new Intent(this.activity.context, SelectServiceActivity.class);
		intent.putExtra("position", position);
		// The answer comes back to the list activity under request code 100, so that code is how
		// its result is recognised.
		this.activity.startActivityForResult(intent, 100);
	}
}
