/*
 * Handles the main action button on the order detail screen. If the status text shows the pending
 * label, it asks for confirmation before starting the service; otherwise it opens the finish
 * screen. The dialog it builds is stored on the activity so the confirm and cancel listeners and
 * the result runnables can reach it.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.content.Intent;
import android.view.View;

import cn.raltator.lianbao.framework.view.ConfirmDialog;
import cn.raltator.lianbao.gongdan.order.WorkOrderDetailModel;

final class StartServiceClickListener implements View.OnClickListener {
    final GongdanDetailActivity activity;

    StartServiceClickListener(GongdanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any status other than this exact literal, including an empty one, goes to
        // ServiceFinishActivity; the type extra comes from the singleton's getBaoxiuType.
        if (!activity.statusText.getText().toString().equals("待服务")) {
            Intent info = new Intent(activity.context, ServiceFinishActivity.class);
            info.putExtra("productName", activity.purposeText.getText().toString());
            info.putExtra("orderNumber", WorkOrderDetailModel.getInstance().getOrderNumber());
            info.putExtra("type", WorkOrderDetailModel.getInstance().getBaoxiuType());
            activity.startActivity(info);
            return;
        }
        // It is stored in activity.startDialog before the listeners are attached because they, and
        // the later result runnables, read it from there.
        activity.startDialog = new ConfirmDialog(activity.context, "提示", "您确定开始服务吗？");
        activity.startDialog.show();
        activity.startDialog.setCancelListener(new ConfirmDismissListener(this));
        activity.startDialog.setConfirmListener(new ConfirmStartListener(this));
    }
}
