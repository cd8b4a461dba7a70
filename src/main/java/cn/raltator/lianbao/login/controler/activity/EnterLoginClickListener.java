/*
 * Handles the welcome screen's enter button by opening LoginActivity and then finishing
 * WelcomeActivity, so pressing back on the login screen does not return to the welcome pages.
 */
package cn.raltator.lianbao.login.controler.activity;

import android.content.Intent;
import android.view.View;

class EnterLoginClickListener implements View.OnClickListener {
    final WelcomeActivity activity;

    EnterLoginClickListener(WelcomeActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
