package cn.raltator.lianbao.login.controler.activity;

import android.view.View;

/**
 * Despite its name, this listener forwards clicks to the activity's onNextClick.
 */
final class RegisterCityClickListener implements View.OnClickListener {
    private final RegisterActivity activity;

    private RegisterCityClickListener(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    public static View.OnClickListener create(RegisterActivity a) {
        return new RegisterCityClickListener(a);
    }

    @Override
    public void onClick(View view) {
        activity.onNextClick(view);
    }
}
