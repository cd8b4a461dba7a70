/*
 * First of the four reason boxes on ChangeYuyueTimeActivity. With its three siblings it behaves
 * like a radio group that copies the checked box's label into changeReason.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.widget.CompoundButton;

/**
 * Makes box 1 exclusive among the option boxes and records its text as the change reason.
 */
class ReasonBoxOneListener implements CompoundButton.OnCheckedChangeListener {
	final ChangeYuyueTimeActivity activity;

	ReasonBoxOneListener(ChangeYuyueTimeActivity changeYuyueTimeActivity) {
		this.activity = changeYuyueTimeActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		// Unchecking the other boxes fires their listeners with false, which do nothing.
		if (isChecked) {
			this.activity.optionBox2.setChecked(false);
			this.activity.optionBox3.setChecked(false);
			this.activity.optionBox4.setChecked(false);
			// This is written last, after the siblings' listeners have run. Those listeners only
			// act on a check, so none of them can overwrite it.
			this.activity.changeReason = this.activity.optionBox1.getText().toString();
		}
	}
}
