/*
 * Fourth of the four reason boxes on ChangeYuyueTimeActivity. Together the boxes act as a radio
 * group whose checked label becomes changeReason.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.widget.CompoundButton;

/**
 * Makes option 4 exclusive. Checking it clears the other three boxes and stores its label as the
 * change reason.
 */
class ReasonBoxFourListener implements CompoundButton.OnCheckedChangeListener {
    final ChangeYuyueTimeActivity activity;

    ReasonBoxFourListener(ChangeYuyueTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(
            CompoundButton compoundButton, boolean isChecked) {
        // An uncheck, including one caused by another box, leaves changeReason unchanged. Clearing
        // every box by hand therefore keeps the last label.
        if (isChecked) {
            activity.optionBox1.setChecked(false);
            activity.optionBox2.setChecked(false);
            activity.optionBox3.setChecked(false);
            activity.changeReason = activity.optionBox4.getText().toString();
        }
    }
}
