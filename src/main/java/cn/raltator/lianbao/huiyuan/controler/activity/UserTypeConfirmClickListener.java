/*
 * Confirms the user type wheel. It puts the activity's selectedType, which UserTypeSelectListener
 * sets, into a result intent, reports RESULT_OK and closes the screen.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class UserTypeConfirmClickListener implements View.OnClickListener {
    final UserTypeWheelActivity activity;

    UserTypeConfirmClickListener(UserTypeWheelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("type", activity.selectedType);
        // The caller reads the last wheel choice from the "type" extra.
        activity.setResult(Activity.RESULT_OK, intent);
        // finish comes after setResult so that the caller receives the intent.
        activity.finish();
    }
}
