/*
 * Closes the share screen when the view is clicked, whichever view was tapped.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

class ShareFinishClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareFinishClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
