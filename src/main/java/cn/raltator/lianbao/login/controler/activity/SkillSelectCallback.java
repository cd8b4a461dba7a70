/*
 * Rebuilds ChoiceSkillActivity.selectedSkills from scratch whenever a skill's checked state
 * changes, so the text matches the current check states rather than the history of clicks.
 */
package cn.raltator.lianbao.login.controler.activity;

import java.util.HashMap;
import java.util.List;

import cn.raltator.lianbao.framework.util.CommonUtils;
import cn.raltator.lianbao.login.account.SkillModel;
import cn.raltator.lianbao.login.controler.skill.OnSkillCheckedListener;

class SkillSelectCallback implements OnSkillCheckedListener {

    /** 所属的技能选择页 */
    final ChoiceSkillActivity activity;

    SkillSelectCallback(ChoiceSkillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(HashMap checkedStates) {
        // Keys mapped to true are the checked indexes; each is turned into a name through
        // SkillModel and joined with a full-width comma, so indexes 0 and 2 give name0，name2 in
        // the order of the returned list.
        List checkedIndexes = CommonUtils.getKeysByValue(checkedStates, Boolean.valueOf(true));
        // Clearing first drops skills that were just unchecked.
        activity.selectedSkills.setLength(0);
        for(int i = 0; i< checkedIndexes.size(); i++) {
            if(i > 0) activity.selectedSkills.append("，");
            activity.selectedSkills.append(SkillModel.getInstance().getSkillProducts(((Integer) checkedIndexes.get(i)).intValue()));
        }
    }
}
