package cn.raltator.lianbao.login.controler.activity;

import android.view.View;

/**
 * Despite its name, this listener forwards clicks to the activity's onGetCodeClick.
 */
final class RegisterClickListener implements View.OnClickListener {
    private final RegisterActivity activity;

    private RegisterClickListener(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    public static View.OnClickListener create(RegisterActivity a) {
        return new RegisterClickListener(a);
    }

    @Override
    public void onClick(View view) {
        activity.onGetCodeClick(view);
    }
}
