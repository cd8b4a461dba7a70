package cn.raltator.lianbao.gongdan.controler.activity;

import android.widget.CompoundButton;

/**
 * Makes box 3 exclusive among the option boxes and records its text as the change reason.
 */
class TimeSlotThreeListener implements CompoundButton.OnCheckedChangeListener {
	final ChangeYuyueTimeActivity activity;

	TimeSlotThreeListener(ChangeYuyueTimeActivity changeYuyueTimeActivity) {
		this.activity = changeYuyueTimeActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
		// Only a check acts. Unchecking leaves changeReason as it was.
		if (z) {
			this.activity.optionBox1.setChecked(false);
			this.activity.optionBox2.setChecked(false);
			this.activity.optionBox4.setChecked(false);
			this.activity.changeReason = this.activity.optionBox3.getText().toString();
		}
	}
}
