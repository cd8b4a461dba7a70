/*
 * Click handler that asks the detail activity to show its call dialog for the phone number held by
 * the shared work-order detail model.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

import cn.raltator.lianbao.gongdan.order.WorkOrderDetailModel;

class GongdanCallClickListener implements View.OnClickListener {
    final GongdanDetailActivity activity;

    GongdanCallClickListener( GongdanDetailActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View v ) {
        // The number is read when the click happens, so it is whatever the singleton holds at that
        // moment.
        activity.showCallDialog(WorkOrderDetailModel.getInstance().getUserPhone() );
    }
}
