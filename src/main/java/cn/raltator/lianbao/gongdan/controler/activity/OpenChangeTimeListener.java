/*
 * Opens ChangeYuyueTimeActivity for the order held by the shared WorkOrderDetailModel singleton
 * and expects a result back in the detail activity.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.content.Intent;
import android.view.View;

import cn.raltator.lianbao.gongdan.order.WorkOrderDetailModel;

final class OpenChangeTimeListener implements View.OnClickListener {
    private final GongdanDetailActivity activity;

    OpenChangeTimeListener(GongdanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Request code 101 keeps this result apart from the service-detail screen's 100 in the
        // same activity's onActivityResult.
        activity.startActivityForResult(
                new Intent(activity.context, ChangeYuyueTimeActivity.class)
                        .putExtra("orderNumber", WorkOrderDetailModel.getInstance().getOrderNumber()),
                101
        );
    }
}
