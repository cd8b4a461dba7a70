package cn.raltator.lianbao.huiyuan.controler.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ChoiceBankConfirmClickListener implements View.OnClickListener {
    final ChoiceBankWheelActivity activity;

    ChoiceBankConfirmClickListener(ChoiceBankWheelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("bank", activity.selectedBank);
        // The last wheel choice goes back to the caller in the "bank" extra.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
