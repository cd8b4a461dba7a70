/*
 * Shows an error message through ServiceDetailCallback.showToast when run on the UI thread; the
 * private constructor leaves the static create factory as the only way to build one.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

final class ServiceDetailToastRunnable implements Runnable {
    private final ServiceDetailCallback owner;
    private final String message;

    private ServiceDetailToastRunnable(ServiceDetailCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    public static Runnable create(ServiceDetailCallback owner, String message) {
        return new ServiceDetailToastRunnable(owner, message);
    }

    @Override
    public void run() {
        owner.showToast(message);
    }
}
