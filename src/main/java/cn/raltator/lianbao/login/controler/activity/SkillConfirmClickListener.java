/*
 * Sends the current text of ChoiceSkillActivity.selectedSkills back as the "skillData" extra with
 * RESULT_OK, which RegisterNextActivity reads under request code 102, then finishes the chooser.
 */
package cn.raltator.lianbao.login.controler.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 返回所选技能并关闭技能选择页
 */
class SkillConfirmClickListener implements View.OnClickListener {
    final ChoiceSkillActivity activity;

    SkillConfirmClickListener(ChoiceSkillActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // 传递选择的技能
        intent.putExtra("skillData", activity.selectedSkills.toString());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
