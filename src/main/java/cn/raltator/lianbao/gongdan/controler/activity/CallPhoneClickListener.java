/*
 * Shows a confirmation dialog before dialling the customer of the current appointment. The
 * dialog's two buttons are wired to listeners that receive the dialog itself.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

import cn.raltator.lianbao.framework.view.ConfirmDialog;
import cn.raltator.lianbao.gongdan.order.WorkOrderDetailModel;

/**
 * Call button of the appointment detail. Asks for confirmation with the customer's number; the
 * negative button only dismisses the dialog, and the positive one dials the number.
 */
final class CallPhoneClickListener implements View.OnClickListener {
    private final YuYueDetailActivity activity;

    CallPhoneClickListener(YuYueDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The phone number is read from the shared order detail at click time, so it always
        // matches the latest loaded order.
        String phone = WorkOrderDetailModel.getInstance().getUserPhone();
        ConfirmDialog dialog = new ConfirmDialog(activity.context, "提示", "拨打电话：" + phone);
        // The listeners are attached after show(). This works because ConfirmDialog finds its
        // buttons in its constructor.
        dialog.show();
        dialog.setNegativeListener(DetailClickListener.create(dialog));
        // This listener gets the number read above rather than looking it up again, so it dials
        // exactly the number the dialog displayed.
        dialog.setPositiveListener(new YuYueDialPhoneListener(activity, dialog, phone));
    }
}
