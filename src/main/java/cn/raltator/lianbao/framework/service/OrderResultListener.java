/*
 * Handles replies to OrderService's order polls on the OkHttp thread. A reply carrying order data
 * is handed to the UI thread as an OrderUiUpdate, a reply without data does nothing, and any error
 * sets the polling flag again.
 */
package cn.raltator.lianbao.framework.service;

import cn.raltator.lianbao.framework.model.OrderServiceModel;
import cn.raltator.lianbao.framework.model.ResultListener;

class OrderResultListener implements ResultListener {

    final OrderService service;
    final OrderServiceModel model;

    OrderResultListener(OrderService service, OrderServiceModel model) {
        this.service = service;
        this.model = model;
    }

    @Override
    public void onSuccess() {
        if (!model.isOrderEmpty()) {
            this.service.activity.runOnUiThread(new OrderUiUpdate(this));
        }
    }

    @Override
    public void onError(String errorMsg) {
        this.service.keepPolling();
    }
}
