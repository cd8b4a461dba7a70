/*
 * Forwards a click on the skill row to RegisterNextActivity.onSelectSkillClick, which starts
 * ChoiceSkillActivity with request code 102; instances are built through create.
 */
package cn.raltator.lianbao.login.controler.activity;

import android.view.View;

final class SkillChoiceClickListener implements View.OnClickListener {
    private final RegisterNextActivity activity;

    private SkillChoiceClickListener(RegisterNextActivity activity) { this.activity = activity; }

    public static View.OnClickListener create(RegisterNextActivity activity) {
        return new SkillChoiceClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onSelectSkillClick(view);
    }

}
