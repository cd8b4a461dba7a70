/*
 * Adds one plain view over the top of an activity's window. Callers can colour the view and show
 * or hide it.
 */
package cn.raltator.lianbao.framework.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Colours the translucent status bar (API 19+): a view as tall as the status bar at the top of
 * the window's decor view. It stays hidden until setTintEnabled(true).
 */
public class StatusBarTint {

    private View tintView;

    public StatusBarTint(Activity activity) {
        int height = 0;
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system dimen is missing. height then stays 0 and the
        // view takes no space.
        if (resId > 0) {
            height = activity.getResources().getDimensionPixelSize(resId);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP);
        tintView = new View(activity);
        tintView.setVisibility(View.GONE);
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // The decor view is a FrameLayout, so these params with Gravity.TOP pin the view to the
        // top edge. Each new instance adds one more view.
        decorView.addView(tintView, params);
    }

    public void setTintColor(int color) {
        tintView.setBackgroundColor(color);
    }

    public void setTintEnabled(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}
