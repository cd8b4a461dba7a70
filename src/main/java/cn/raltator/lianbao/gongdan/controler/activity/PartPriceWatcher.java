/*
 * Checks the part price field as the user types. It parses the text as a BigDecimal, and if the
 * value lies outside 0 to 100 it shows a fixed toast and clears the field.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.math.BigDecimal;

import cn.raltator.lianbao.framework.util.ToastUtil;

class PartPriceWatcher implements TextWatcher {
	final AddPartsActivity activity;

	PartPriceWatcher(AddPartsActivity addPartsActivity) {
		this.activity = addPartsActivity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
		String text = charSequence.toString();
		// Empty text is skipped. Clearing the field with setText("") calls this method again with
		// empty text, and this check ends that second pass.
		if (!TextUtils.isEmpty(text)) {
			BigDecimal bigDecimal;
			try {
				bigDecimal = new BigDecimal(text);
			} catch (NumberFormatException e) {
				// A number still being typed, such as a decimal point alone, is checked once it
				// parses.
				return;
			}
			// compareTo returns 1 only above 100, so 100 and 100.00 are kept and 100.5 is cleared.
			if (bigDecimal.compareTo(new BigDecimal(100)) == 1) {
				ToastUtil.showToast(this.activity.context, "\u914d\u4ef6\u4ef7\u683c\u4e0d\u80fd\u8d85\u8fc7100");
				this.activity.priceEdit.setText("");
			} else if (bigDecimal.compareTo(new BigDecimal(0)) == -1) {
				// A negative value such as -3 ends up here and is cleared in the same way as one
				// above 100.
				ToastUtil.showToast(this.activity.context, "\u914d\u4ef6\u4ef7\u683c\u4e0d\u80fd\u5c0f\u4e8e0");
				this.activity.priceEdit.setText("");
			}
		}
	}
}
