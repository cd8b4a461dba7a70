/*
 * Base for the app's activities. onCreate initializes Fresco, fetches the input method service,
 * and hides the soft keyboard unless the window's soft input mode is exactly
 * SOFT_INPUT_STATE_HIDDEN. It then applies a status bar tint, which subclasses may override away.
 * onDestroy removes the activity from ActivityStack.
 */
package cn.raltator.lianbao.framework.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.framework.view.StatusBarTint;

import com.facebook.drawee.backends.pipeline.Fresco;

public class BaseActivity extends Activity {

    protected InputMethodManager inputMethodManager;

    public void initData() {
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setStatusBarColor() {
        // Below KitKat nothing changes; from KitKat on, the status bar is made translucent and a
        // StatusBarTint set to titleBackground is enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            StatusBarTint tintManager = new StatusBarTint(this);
            tintManager.setTintColor(ContextCompat.getColor(this, R.color.titleBackground));
            tintManager.setTintEnabled(true);
        }
    }

    /**
     * The View parameter fits an android:onClick attribute; the view is ignored and the activity
     * simply finishes.
     */
    public void back(View backButton) {
        finish();
    }

    protected void hideKeyboard() {
        //禁止Activity一开始键盘就弹出。
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fresco.initialize(this);
        // Must run before hideKeyboard, which dereferences this field.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        hideKeyboard();
        setStatusBarColor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing an activity that was never added leaves the list unchanged.
        ActivityStack.getInstance().removeActivity(this);
    }
}
