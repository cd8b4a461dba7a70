/*
 * Click handler that passes the current order detail's getShotSend value to
 * GongdanDetailActivity.sendSms.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

import cn.raltator.lianbao.gongdan.order.WorkOrderDetailModel;

class SendSmsClickListener implements View.OnClickListener {
    /**
     * The same activity receives every click this listener handles.
     */
    final GongdanDetailActivity activity;

    SendSmsClickListener( GongdanDetailActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View v ) {
        // The value is read from the shared order detail at click time, so it follows the most
        // recently loaded order.
        activity.sendSms( WorkOrderDetailModel.getInstance().getShotSend( ) );
    }
}
