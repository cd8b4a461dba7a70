/*
 * Returned to clients that bind OrderService, so they can call the service object directly through
 * getService.
 */
package cn.raltator.lianbao.framework.service;

import android.os.Binder;

public class OrderBinder extends Binder {

    final OrderService service;

    public OrderBinder(OrderService service) {
        this.service = service;
    }

    public OrderService getService() {

        return this.service;
    }
}
