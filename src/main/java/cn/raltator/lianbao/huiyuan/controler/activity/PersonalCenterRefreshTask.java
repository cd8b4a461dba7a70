/*
 * Runnable posted by PersonalCenterCallback.onSuccess. On the UI thread, it calls the callback's
 * refresh, which in turn calls the activity's updateUi method.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

final class PersonalCenterRefreshTask implements Runnable {
    private final PersonalCenterCallback callback;

    private PersonalCenterRefreshTask(PersonalCenterCallback callback) {
        this.callback = callback;
    }

    public static Runnable create(PersonalCenterCallback callback) {
        return new PersonalCenterRefreshTask(callback);
    }

    @Override
    public void run() {
        callback.refresh();
    }
}
