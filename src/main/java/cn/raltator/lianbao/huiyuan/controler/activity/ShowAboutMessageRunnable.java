/*
 * Carries an error message from the about request onto the UI thread and shows it when run.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

/**
 * Shows the error from SettingAboutWebCallback.onError through its showToast. It is built only by
 * createRunnable and runs on the UI thread.
 */
final class ShowAboutMessageRunnable implements Runnable {
    private final SettingAboutWebCallback callback;
    private final String message;


    private ShowAboutMessageRunnable(SettingAboutWebCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }


    /**
     * Each call wraps its own message and nothing is cached, so two errors give two toasts.
     */
    public static Runnable createRunnable(SettingAboutWebCallback callback, String message) {
        return new ShowAboutMessageRunnable(callback, message);
    }


    @Override
    public void run() {
        this.callback.showToast(this.message);
    }
}
