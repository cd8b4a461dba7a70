/*
 * Forwards a click on the shop address field to RegisterNextActivity.onSelectCityClick, which
 * opens the city chooser; the private constructor leaves create as the only way to build one.
 */
package cn.raltator.lianbao.login.controler.activity;

import android.view.View;

final class CityChoiceClickListener implements View.OnClickListener {
    private final RegisterNextActivity activity;

    private CityChoiceClickListener(RegisterNextActivity activity) { this.activity = activity; }

    public static View.OnClickListener create(RegisterNextActivity activity) {
        return new CityChoiceClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onSelectCityClick(view);
    }

}
