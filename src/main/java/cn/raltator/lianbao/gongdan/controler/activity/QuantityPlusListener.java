package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

/**
 * Increments the quantity field by one with no upper bound.
 */
class QuantityPlusListener implements View.OnClickListener {
	final AddPartsActivity activity;

	QuantityPlusListener(AddPartsActivity addPartsActivity) {
		this.activity = addPartsActivity;
	}

	@Override
	public void onClick(View view) {
		this.activity.count = this.activity.countEdit.getText().toString();
		int intValue = Integer.valueOf(this.activity.count).intValue();
		this.activity.countEdit.setText("" + (intValue + 1));
	}
}
