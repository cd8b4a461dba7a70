/*
 * Personal half of the two part-type boxes on the service detail screen. Checking it selects type
 * 2 and shows the add button; unchecking it hides the button.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Mirror of the company check listener: checking sets partType 2 and unchecks the company box.
 */
final class PersonalCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final ServiceDetailActivity activity;

    PersonalCheckChangeListener(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking keeps partType 2 and hides the add button.
        if (isChecked) {
            activity.partType = 2;
            // setChecked on a box that is already unchecked fires no callback.
            activity.companyCheckBox.setChecked(false);
            // If the company box was checked, its listener has just hidden the button, and this
            // call shows it again.
            activity.addButton.setVisibility(View.VISIBLE);
        } else {
            activity.addButton.setVisibility(View.GONE);
        }
    }
}
