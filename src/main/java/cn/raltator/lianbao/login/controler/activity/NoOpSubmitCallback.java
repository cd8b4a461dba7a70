package cn.raltator.lianbao.login.controler.activity;

import cn.raltator.lianbao.login.account.SkillListener;

/**
 * Skill listener used by loadAreaData. Both success and error are ignored.
 */
class NoOpSubmitCallback implements SkillListener {

    final RegisterNextActivity activity;

    NoOpSubmitCallback(RegisterNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {}

    @Override
    public void onError(String e) {}
}
