/*
 * Click listener obtained through create that forwards every click to PhoneActivity.onSubmitClick
 * with the clicked view, so any view it is set on triggers a submit.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

final class PhoneClickListener implements View.OnClickListener {
    private final PhoneActivity activity;

    private PhoneClickListener(PhoneActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PhoneActivity activity) {
        return new PhoneClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onSubmitClick(view);
    }
}
