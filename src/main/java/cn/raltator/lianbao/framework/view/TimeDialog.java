/*
 * A non-cancelable dialog that shows the current pushed order's number and the user and service
 * phone numbers. It offers four click points: the service-time area and three buttons. The order
 * text is read from the OrderServiceModel singleton only once, in the constructor, so the dialog
 * shows the order that was stored when it was built. A later change to the model appears only in a
 * newly created dialog. Callers wire behaviour through the setOn...Listener methods, and each of
 * these replaces the previous handler on its view.
 */
package cn.raltator.lianbao.framework.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.model.OrderServiceModel;

/**
 * 新订单对话框：shows the order pushed by OrderService (order number, user phone, service phone)
 * with a 服务时间 area that opens the time wheel, 取消, 确定 and a close (×) button. Polling stops
 * while it shows, so back and outside touches do not close it: only the buttons do, and their
 * listeners resume polling. Listeners may be set after show().
 */
public class TimeDialog extends Dialog {

    private View serviceTimeLayout;
    private TextView cancelButton;
    private TextView closeButton;
    private TextView confirmButton;

    public TimeDialog(Context context) {
        super(context);
        // This must precede setContentView; after that, window features can no longer be
        // requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_time);
        setCancelable(false);
        serviceTimeLayout = findViewById(R.id.ll_service_time);
        cancelButton = (TextView) findViewById(R.id.tv_time_cancel);
        closeButton = (TextView) findViewById(R.id.tv_time_close);
        confirmButton = (TextView) findViewById(R.id.tv_time_confirm);

        // A null value in the model shows as the text null after its label, for example 订单号：null,
        // because string concatenation converts null that way.
        OrderServiceModel order = OrderServiceModel.getInstance();
        ((TextView) findViewById(R.id.tv_order_number)).setText("订单号：" + order.getOrderNumber());
        ((TextView) findViewById(R.id.tv_user_phone)).setText("用户电话：" + order.getUserPhone());
        ((TextView) findViewById(R.id.tv_service_phone)).setText("客服电话：" + order.getServicePhone());
    }

    /**
     * Click on the 服务时间 area.
     */
    public void setOnWheelClickListener(View.OnClickListener listener) {
        serviceTimeLayout.setOnClickListener(listener);
    }

    /**
     * The 取消 button. Overloads Dialog's setOnCancelListener(DialogInterface.OnCancelListener).
     */
    public void setOnCancelListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    /**
     * The close (×) button.
     */
    public void setOnCloseListener(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    /**
     * The 确定 button.
     */
    public void setOnConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }
}
