/*
 * Confirm-button handler that returns the chosen location as a slash-joined "city" extra with
 * RESULT_OK, then closes the picker.
 */
package cn.raltator.lianbao.login.controler.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class ConfirmCityClickListener implements View.OnClickListener {
    final CityChoiceActivity activity;

    ConfirmCityClickListener(CityChoiceActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // With no area chosen the result is "province/city"; otherwise the area is appended,
        // giving "province/city/area".
        if (TextUtils.isEmpty(activity.selectedArea)) {
            intent.putExtra("city", activity.selectedProvince + "/" + activity.selectedCity);
        } else {
            intent.putExtra("city", activity.selectedProvince + "/" + activity.selectedCity + "/" + activity.selectedArea);
        }
        // The result is set before finish so the calling screen receives it.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
