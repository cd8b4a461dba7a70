package cn.raltator.lianbao.huiyuan.controler.activity;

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
        // -1 equals Activity.RESULT_OK. The caller reads the last wheel choice from the "type"
        // extra.
        activity.setResult(-1, intent);
        activity.finish();
    }
}
