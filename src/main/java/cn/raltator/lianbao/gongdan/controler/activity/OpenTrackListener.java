/*
 * Opens the tracking screen for the activity's own orderNumber field; it uses startActivity, so no
 * result comes back to the detail activity.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.content.Intent;
import android.view.View;

final class OpenTrackListener implements View.OnClickListener {
    private final GongdanDetailActivity activity;

    OpenTrackListener(GongdanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(
                new Intent(activity.context, GongdanTrackActivity.class)
                        .putExtra("orderNumber", activity.orderNumber)
        );
    }
}
