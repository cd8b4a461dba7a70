package cn.raltator.lianbao.huiyuan.controler.activity;

import android.content.Intent;
import android.view.View;

/**
 * Click handler for the 修改提现密码 entry of the withdrawal-password menu; the menu's bindListeners
 * builds it with the menu itself.
 */
class ModifyTakingPopModifyListener implements View.OnClickListener {
    final ModifyTakingPopActivity activity;

    ModifyTakingPopModifyListener(ModifyTakingPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens 修改提现密码 and closes the menu, so back returns to the wallet.
        activity.startActivity(new Intent(activity, ModifyTakingPwdActivity.class));
        // finish is called after startActivity, using the same menu instance that launched the new
        // screen.
        activity.finish();
    }
}
