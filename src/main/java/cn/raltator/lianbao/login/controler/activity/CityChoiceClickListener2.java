package cn.raltator.lianbao.login.controler.activity;

import android.view.View;

/**
 * Click listener that forwards every click to the activity's onCancel. Instances are built only
 * through create().
 */
final class CityChoiceClickListener2 implements View.OnClickListener {
    private final CityChoiceActivity activity;

    private CityChoiceClickListener2(CityChoiceActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(CityChoiceActivity activity) {
        return new CityChoiceClickListener2(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onCancel(view);
    }
}
