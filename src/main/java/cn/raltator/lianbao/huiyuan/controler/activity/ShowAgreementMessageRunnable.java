/*
 * Carries an error message from the agreement request onto the UI thread and shows it when run.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

/**
 * Shows the error from SettingWebCallback.onError through its showToast. It is built only by
 * createRunnable and runs on the UI thread.
 */
final class ShowAgreementMessageRunnable implements Runnable {
    private final SettingWebCallback callback;
    private final String message;

    private ShowAgreementMessageRunnable(SettingWebCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    /**
     * Each call returns a new runnable, so every error that is posted gets its own toast.
     */
    public static Runnable createRunnable(SettingWebCallback callback, String message) {
        return new ShowAgreementMessageRunnable(callback, message);
    }

    @Override
    public void run() {
        this.callback.showToast(this.message);
    }
}
