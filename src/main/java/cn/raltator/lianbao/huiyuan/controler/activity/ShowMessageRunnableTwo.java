package cn.raltator.lianbao.huiyuan.controler.activity;

/**
 * Shows the error from SettingAboutWebCallback.onError through its showToast. It is built only by
 * createRunnable and runs on the UI thread.
 */
final class ShowMessageRunnableTwo implements Runnable {
    private final SettingAboutWebCallback callback;
    private final String message;


    private ShowMessageRunnableTwo(SettingAboutWebCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }


    public static Runnable createRunnable(SettingAboutWebCallback callback, String message) {
        return new ShowMessageRunnableTwo(callback, message);
    }


    @Override
    public void run() {
        this.callback.showToast(this.message);
    }
}
