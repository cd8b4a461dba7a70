/*
 * A two-button confirmation dialog built from a layout. The constructor fills in the title and
 * message and keeps the two button views, so callers can attach click handlers at any time. The
 * negative and positive setters are aliases that reach the same two buttons.
 */
package cn.raltator.lianbao.framework.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.raltator.lianbao.R;

/**
 * 确认对话框：title, message, 取消 and 确定. The views exist from the constructor on, so a listener
 * set before or after show() takes effect. The buttons do nothing until a listener is set; the
 * listeners dismiss the dialog themselves.
 */
public class ConfirmDialog extends Dialog {

    private TextView cancelButton;
    private TextView confirmButton;

    public ConfirmDialog(Context context, String title, String message) {
        super(context);
        // This must come before setContentView, because the platform rejects window feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        TextView titleText = (TextView) findViewById(R.id.tv_dialog_title);
        TextView messageText = (TextView) findViewById(R.id.tv_dialog_message);
        // Both buttons are looked up once, here. A later set call replaces any earlier listener on
        // that button, because a view holds a single click listener.
        cancelButton = (TextView) findViewById(R.id.tv_dialog_cancel);
        confirmButton = (TextView) findViewById(R.id.tv_dialog_confirm);
        titleText.setText(title);
        messageText.setText(message);
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    /**
     * Same button as setCancelListener.
     */
    public void setNegativeListener(View.OnClickListener listener) {
        setCancelListener(listener);
    }

    /**
     * Same button as setConfirmListener.
     */
    public void setPositiveListener(View.OnClickListener listener) {
        setConfirmListener(listener);
    }
}
