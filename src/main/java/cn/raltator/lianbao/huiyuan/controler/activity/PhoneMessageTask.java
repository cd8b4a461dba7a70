/*
 * Runnable posted by PhoneCallback.onError. It keeps one error message and, on the UI thread,
 * passes it to the callback's showMessage, which toasts it in the activity's context.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

final class PhoneMessageTask implements Runnable {
    private final PhoneCallback callback;
    private final String message;

    private PhoneMessageTask(PhoneCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    public static Runnable create(PhoneCallback callback, String message) {
        return new PhoneMessageTask(callback, message);
    }

    @Override
    public void run() {
        callback.showMessage(message);
    }
}
