/*
 * Shows text in one shared custom toast and hides it 1000 ms after the latest call. Each call
 * inflates a new view, cancels the pending ToastDismisser, reuses or creates the Toast, and then
 * reschedules the hide. For example, two calls 600 ms apart keep one toast visible with its text
 * swapped, until 1000 ms after the second call.
 */
package cn.raltator.lianbao.framework.util;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.raltator.lianbao.R;

/**
 * Toast工具
 */
public class ToastUtil {

    static Toast toast;
    private static Handler handler = new Handler();
    private static Runnable hideTask = new ToastDismisser();

    public static void showToast(Context ctx, String text) {
        LayoutInflater inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_custom_toast, null);

        TextView tv = (TextView) view.findViewById(R.id.toast_message);
        tv.setText(text);

        handler.removeCallbacks(hideTask);

        // Gravity and the 150 px bottom offset are set only when a toast is created, not when one
        // is reused.
        if (toast == null) {
            toast = new Toast(ctx);
            toast.setDuration(Toast.LENGTH_SHORT);
            int xOffset = 0;
            int yOffset = 150;
            toast.setGravity(Gravity.BOTTOM, xOffset, yOffset);
        }
        toast.setView(view);
        handler.postDelayed(hideTask, 1000);
        toast.show();
    }
}
