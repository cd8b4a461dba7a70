/*
 * Receives the full position-to-checked map after any skill checkbox click.
 */
package cn.raltator.lianbao.login.controler.skill;

import java.util.HashMap;

public interface OnSkillCheckedListener{
    void onCheckedChanged(HashMap checkedStates);
}
