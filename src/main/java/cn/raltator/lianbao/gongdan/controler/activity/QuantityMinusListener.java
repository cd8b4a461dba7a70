/*
 * Lowers the part quantity by one on each click and never goes below 1.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.text.TextUtils;
import android.view.View;

class QuantityMinusListener implements View.OnClickListener {
	final AddPartsActivity activity;

	QuantityMinusListener(AddPartsActivity addPartsActivity) {
		this.activity = addPartsActivity;
	}

	@Override
	public void onClick(View view) {
		// The activity's count field is refreshed here, so it keeps the value from before the
		// decrement.
		this.activity.count = this.activity.countEdit.getText().toString();
		// The field takes digits only; an empty field counts as 0.
		int intValue = TextUtils.isEmpty(this.activity.count) ? 0 : Integer.parseInt(this.activity.count);
		// Values of 1 or less are left as they are, including an empty field read as 0. For
		// example, 3 becomes 2 and 1 stays 1.
		if (intValue > 1) {
			intValue--;
			this.activity.countEdit.setText("" + intValue);
		}
	}
}
