/*
 * Runnable posted by QqCallback.onError. It holds one error message and, on the UI thread, passes
 * it to the callback's showMessage, which toasts it.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

final class QqMessageTask implements Runnable {
    private final QqCallback callback;
    private final String message;

    private QqMessageTask(QqCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    public static Runnable create(QqCallback callback, String message) {
        return new QqMessageTask(callback, message);
    }

    @Override
    public void run() {
        callback.showMessage(message);
    }
}
