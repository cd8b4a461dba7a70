/*
 * Completes the binding started by MainActivity.bindOrderService. The binder is cast to
 * OrderBinder, its service is stored in the activity's orderService field, and the service is
 * given the activity. Until then orderService is null; a disconnect leaves the stored reference
 * untouched.
 */
package cn.raltator.lianbao.framework.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.raltator.lianbao.framework.service.OrderBinder;

class OrderServiceConnection implements ServiceConnection {

    final MainActivity activity;

    OrderServiceConnection(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        OrderBinder orderBinder = (OrderBinder) service;
        activity.orderService = orderBinder.getService();
        activity.orderService.setActivity(activity);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Called when the connection with the service disconnects unexpectedly
    }
}
