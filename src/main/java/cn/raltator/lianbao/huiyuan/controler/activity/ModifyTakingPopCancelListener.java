package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Click handler for the menu's cancel control; it holds the menu activity that it closes.
 */
class ModifyTakingPopCancelListener implements View.OnClickListener {
    final ModifyTakingPopActivity activity;

    ModifyTakingPopCancelListener(ModifyTakingPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Closes the menu without opening anything.
        activity.finish();
    }
}
