package cn.raltator.lianbao.huiyuan.controler.activity;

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
        // -1 equals Activity.RESULT_OK. The last wheel choice goes back to the caller in the
        // "bank" extra.
        activity.setResult(-1, intent);
        activity.finish();
    }
}
