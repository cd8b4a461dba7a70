/*
 * ChargeTypeCallback.onSuccess posts this runnable. On the UI thread it calls refreshChargeTypes,
 * which redraws the activity's charge list through showChargeList.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

final class ChargeTypeRefreshRunnable implements Runnable {
    private final ChargeTypeCallback callback;

    private ChargeTypeRefreshRunnable(ChargeTypeCallback callback) {
        this.callback = callback;
    }

    public static Runnable createRunnable(ChargeTypeCallback callback) {
        return new ChargeTypeRefreshRunnable(callback);
    }

    @Override
    public void run() {
        callback.refreshChargeTypes();
    }
}
