/*
 * Opens ServiceDetailActivity for the order held by the WorkOrderDetailModel singleton and expects
 * a result back in the detail activity.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.content.Intent;
import android.view.View;

import cn.raltator.lianbao.gongdan.order.WorkOrderDetailModel;

final class OpenServiceDetailListener implements View.OnClickListener {
    private final GongdanDetailActivity activity;

    OpenServiceDetailListener(GongdanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Code 100 keeps this result apart from the change-time screen's 101; the order number
        // comes from the singleton, not the activity's field.
        activity.startActivityForResult(
                new Intent(activity.context, ServiceDetailActivity.class)
                        .putExtra("orderNumber", WorkOrderDetailModel.getInstance().getOrderNumber()),
                100
        );
    }
}
