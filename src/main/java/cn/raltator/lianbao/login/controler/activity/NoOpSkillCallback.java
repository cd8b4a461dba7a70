/*
 * Lets RegisterNextActivity start a skill load without reacting to either its result or its error
 * message.
 */
package cn.raltator.lianbao.login.controler.activity;

import cn.raltator.lianbao.login.account.SkillListener;

/**
 * Skill listener used by loadSkillData. Both success and error are ignored.
 */
class NoOpSkillCallback implements SkillListener {

    final RegisterNextActivity activity;

    NoOpSkillCallback(RegisterNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {}

    @Override
    public void onError(String e) {}
}
