/*
 * ChoiceCompanyCallback.onSuccess posts this runnable. On the UI thread it calls refreshCompanies,
 * which rebuilds the company list through the activity's initAdapter.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

final class ChoiceCompanyRefreshRunnable implements Runnable {
    private final ChoiceCompanyCallback callback;

    private ChoiceCompanyRefreshRunnable(ChoiceCompanyCallback callback) {
        this.callback = callback;
    }

    public static Runnable createRunnable(ChoiceCompanyCallback callback) {
        return new ChoiceCompanyRefreshRunnable(callback);
    }

    @Override
    public void run() {
        callback.refreshCompanies();
    }
}
