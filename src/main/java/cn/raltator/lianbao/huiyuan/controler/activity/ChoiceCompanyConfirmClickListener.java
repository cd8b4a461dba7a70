package cn.raltator.lianbao.huiyuan.controler.activity;

import android.app.Activity;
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
        // Both fields come from the last item click. The caller reads the "companyName" and
        // "companyId" extras.
        intent.putExtra("companyName", activity.companyName);
        intent.putExtra("companyId", activity.companyId);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
