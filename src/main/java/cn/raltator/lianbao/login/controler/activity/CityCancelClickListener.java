/*
 * Binds the city choice screen's cancel handler to a view through a small named listener that
 * holds only the activity.
 */
package cn.raltator.lianbao.login.controler.activity;

import android.view.View;

/**
 * Click listener that forwards every click to the activity's onCancel. Instances are built only
 * through create().
 */
final class CityCancelClickListener implements View.OnClickListener {
    private final CityChoiceActivity activity;

    private CityCancelClickListener(CityChoiceActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(CityChoiceActivity activity) {
        return new CityCancelClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed on unchanged.
        activity.onCancel(view);
    }
}
