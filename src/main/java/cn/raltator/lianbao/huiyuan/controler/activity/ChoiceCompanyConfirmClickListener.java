package cn.raltator.lianbao.huiyuan.controler.activity;

import android.content.Intent;
import android.view.View;

class ChoiceCompanyConfirmClickListener implements View.OnClickListener {
    final ChoiceCompanyActivity activity;

    ChoiceCompanyConfirmClickListener(ChoiceCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // Both fields come from the last item click. -1 equals Activity.RESULT_OK, and the caller
        // reads the "companyName" and "companyId" extras.
        intent.putExtra("companyName", activity.companyName);
        intent.putExtra("companyId", activity.companyId);
        activity.setResult(-1, intent);
        activity.finish();
    }
}
