/*
 * Holds an error message from ChangePasswordCallback.onError until the UI thread runs it, then
 * shows it as a toast through the callback's showToast helper. The constructor is private, so
 * instances come only from createRunnable.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

final class ChangePasswordToastRunnable implements Runnable {
    private final ChangePasswordCallback callback;
    private final String message;

    private ChangePasswordToastRunnable(ChangePasswordCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    public static Runnable createRunnable(ChangePasswordCallback callback, String message) {
        return new ChangePasswordToastRunnable(callback, message);
    }

    @Override
    public void run() {
        callback.showToast(message);
    }
}
