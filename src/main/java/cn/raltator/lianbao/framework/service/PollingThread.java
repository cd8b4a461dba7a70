/*
 * Loop that posts a PollTask to the main thread and then sleeps 5000 ms, until running is false.
 */
package cn.raltator.lianbao.framework.service;

import android.os.Handler;
import android.os.Looper;

class PollingThread extends Thread {

    public boolean running = true;

    final OrderService service;

    PollingThread(OrderService service) {
        super();

        this.service = service;
    }

    @Override
    public void run() {
        // The flag is checked only here, so clearing it during a sleep stops the loop once that
        // sleep ends. If it is cleared 2 s in, the loop exits 3 s later with no further post.
        while (running) {
            try {
                // 主线程(UI线程)
                Looper mainLooper = Looper.getMainLooper();
                Handler handler = new Handler(mainLooper);
                handler.post(new PollTask(this));

                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
