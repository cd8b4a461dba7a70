/*
 * Second of the four reason boxes on ChangeYuyueTimeActivity. Together they work like a radio
 * group that writes the checked label to changeReason.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.widget.CompoundButton;

/**
 * Makes box 2 exclusive among the option boxes and records its text as the change reason.
 */
class ReasonBoxTwoListener implements CompoundButton.OnCheckedChangeListener {
	final ChangeYuyueTimeActivity activity;

	ReasonBoxTwoListener(ChangeYuyueTimeActivity changeYuyueTimeActivity) {
		this.activity = changeYuyueTimeActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		// Only a check acts. Unchecking leaves changeReason as it was.
		if (isChecked) {
			// Clearing a sibling that is checked fires its listener with false, and that listener
			// returns without changing anything.
			this.activity.optionBox1.setChecked(false);
			this.activity.optionBox3.setChecked(false);
			this.activity.optionBox4.setChecked(false);
			this.activity.changeReason = this.activity.optionBox2.getText().toString();
		}
	}
}
