/*
 * Holds an error message from AddressCallback.onError until the UI thread runs it, then shows it
 * as a toast through the callback's showToast helper. Instances come only from createRunnable,
 * because the constructor is private.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

final class AddressToastRunnable implements Runnable {
    private final AddressCallback callback;
    private final String message;

    private AddressToastRunnable(AddressCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    public static Runnable createRunnable(AddressCallback callback, String message) {
        return new AddressToastRunnable(callback, message);
    }

    @Override
    public void run() {
        callback.showToast(message);
    }
}
