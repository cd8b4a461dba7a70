/*
 * Runs on the UI thread: it shows the activity's time dialog, then clears the flag so the polling
 * loop ends.
 */
package cn.raltator.lianbao.framework.service;

class OrderUiUpdate implements Runnable {

    final OrderResultListener listener;

    OrderUiUpdate(OrderResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.service.activity.showTimeDialog();
        this.listener.service.pollingThread.running = false;
    }
}
