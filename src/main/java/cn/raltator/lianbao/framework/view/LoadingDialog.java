/*
 * A dialog with no title bar that shows a message beside a spinner.
 */
package cn.raltator.lianbao.framework.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import cn.raltator.lianbao.R;

/**
 * 加载中对话框：a spinner beside the given message. A touch outside does not close it; the
 * callback of the request it waits for dismisses it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        // Only outside touches are blocked. setCancelable keeps its default, so the back key can
        // still cancel the dialog.
        setCanceledOnTouchOutside(false);
        TextView messageText = (TextView) findViewById(R.id.tv_loading_message);
        messageText.setText(message);
    }
}
