/*
 * Opens ServiceTimeWheelActivity for a result under MainActivity.REQUEST_CODE_TIME, but only once
 * showTimeDialog has set canPickTime; the chosen time comes back through
 * MainActivity.onActivityResult.
 */
package cn.raltator.lianbao.framework.activity;

import android.content.Intent;
import android.view.View;

import cn.raltator.lianbao.gongdan.controler.activity.ServiceTimeWheelActivity;

class WheelClickListener implements View.OnClickListener {

    final MainActivity activity;

    WheelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.canPickTime) {
            activity.startActivityForResult(new Intent(activity.context, ServiceTimeWheelActivity.class), MainActivity.REQUEST_CODE_TIME);
        }
    }
}
