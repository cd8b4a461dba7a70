/*
 * Shows a message through EndCodeCallback's showToast when run; the private constructor leaves the
 * static create factory, which returns a plain Runnable, as the only way to build one.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

final class ServiceFinishToastRunnable implements Runnable {
    private final EndCodeCallback owner;
    private final String message;

    private ServiceFinishToastRunnable(EndCodeCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    public static Runnable create(EndCodeCallback owner, String message) {
        return new ServiceFinishToastRunnable(owner, message);
    }

    @Override
    public void run() {
        owner.showToast(message);
    }
}
