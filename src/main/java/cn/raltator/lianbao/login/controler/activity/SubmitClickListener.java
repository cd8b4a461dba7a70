/*
 * Forwards a click on the confirm button to RegisterNextActivity.onSubmitClick, which validates
 * the form and submits it; instances are built through create.
 */
package cn.raltator.lianbao.login.controler.activity;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
    private final RegisterNextActivity activity;

    private SubmitClickListener(RegisterNextActivity activity) { this.activity = activity; }

    public static View.OnClickListener create(RegisterNextActivity activity) {
        return new SubmitClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onSubmitClick(view);
    }

}
