/*
 * Raises the part quantity by one on each click and writes the new value back into the count
 * field.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.text.TextUtils;
import android.view.View;

class QuantityPlusListener implements View.OnClickListener {
	final AddPartsActivity activity;

	QuantityPlusListener(AddPartsActivity addPartsActivity) {
		this.activity = addPartsActivity;
	}

	@Override
	public void onClick(View view) {
		// The activity's count field keeps the value from before the increment, not the new one.
		this.activity.count = this.activity.countEdit.getText().toString();
		// The field takes digits only; an empty field counts as 0.
		int intValue = TextUtils.isEmpty(this.activity.count) ? 0 : Integer.parseInt(this.activity.count);
		// There is no upper limit. An empty field becomes 1, and 5 becomes 6.
		this.activity.countEdit.setText("" + (intValue + 1));
	}
}
