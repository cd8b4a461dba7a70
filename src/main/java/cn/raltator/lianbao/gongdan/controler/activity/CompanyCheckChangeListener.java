/*
 * Keeps the company and personal check boxes of the service detail screen mutually exclusive. It
 * also ties the add button's visibility to whether a box is checked.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Checking this box sets partType 1, unchecks the other box and shows the add button.
 */
final class CompanyCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final ServiceDetailActivity activity;

    CompanyCheckChangeListener(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking leaves partType as it was and only hides the add button.
        if (isChecked) {
            // partType is set before the other box is unchecked. The personal listener does not
            // touch partType on uncheck, so the value 1 survives.
            activity.partType = 1;
            // VISIBLE is set after the uncheck, so it wins even if the other box's listener hides
            // the button.
            activity.personalCheckBox.setChecked(false);
            activity.addButton.setVisibility(View.VISIBLE);
        } else {
            // This branch runs both when the user clears this box and when the personal listener
            // unchecks it.
            activity.addButton.setVisibility(View.GONE);
        }
    }
}
