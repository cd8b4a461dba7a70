/*
 * Posted to the main thread by PollingThread, and each run starts one order request.
 */
package cn.raltator.lianbao.framework.service;

class PollTask implements Runnable {

    final PollingThread thread;

    PollTask(PollingThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        this.thread.service.startEjectOrders();
    }
}
