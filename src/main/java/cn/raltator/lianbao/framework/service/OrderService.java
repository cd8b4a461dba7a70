/*
 * Background service that polls for new orders. onCreate starts a PollingThread, which every five
 * seconds has the main thread call startEjectOrders; that method installs a fresh
 * OrderResultListener on the shared OrderServiceModel and posts the request. The reply either
 * shows the order on the MainActivity and clears the polling flag, or sets the flag through
 * keepPolling. setActivity must be called before an order arrives.
 */
package cn.raltator.lianbao.framework.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.raltator.lianbao.framework.activity.MainActivity;
import cn.raltator.lianbao.framework.model.OrderServiceModel;

public class OrderService extends Service {

    private OrderBinder binder = new OrderBinder(this);

    MainActivity activity;

    PollingThread pollingThread = null;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it has been killed.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        startPolling();
        super.onCreate();
    }

    public void startPolling() {
        pollingThread = new PollingThread(this);
        pollingThread.running = true;
        pollingThread.start();
    }

    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDestroy() {
        System.exit(0);
    }

    public void startEjectOrders() {
        OrderServiceModel model = OrderServiceModel.getInstance();
        model.setListener(new OrderResultListener(this, model));

        model.ejectOrder();
    }

    public void keepPolling() {
        pollingThread.running = true;
    }
}
