/*
 * Runnable posted by MyWalletCallback.onError that carries one error message to the UI thread and
 * hands it to the callback's showMessage, which forwards it to the activity.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

final class MyWalletMessageTask implements Runnable {
    private final MyWalletCallback callback;
    private final String message;

    private MyWalletMessageTask(MyWalletCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    public static Runnable create(MyWalletCallback callback, String message) {
        return new MyWalletMessageTask(callback, message);
    }

    @Override
    public void run() {
        callback.showMessage(message);
    }
}
