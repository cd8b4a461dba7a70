package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;

/**
 * Success rebuilds the adapter through refreshCompanies, and errors go to
 * ChoiceCompanyMessageTask. Both are posted with runOnUiThread.
 */
class ChoiceCompanyCallback implements ResultListener {
    final ChoiceCompanyActivity activity;

    ChoiceCompanyCallback(ChoiceCompanyActivity activity) {
        this.activity = activity;
    }

    final void refreshCompanies() {
        this.activity.initAdapter();
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(ChoiceCompanyRefreshRunnable.createRunnable(this));
    }

    @Override
    public void onError(String message) {
        activity.runOnUiThread(new ChoiceCompanyMessageTask(this, message));
    }
}
