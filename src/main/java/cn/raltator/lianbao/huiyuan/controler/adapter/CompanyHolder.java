/*
 * Caches one company row's checkbox, name and account views.
 */
package cn.raltator.lianbao.huiyuan.controler.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class CompanyHolder {
	CheckBox checkBox;
	TextView companyName;
	TextView companyNumber;
}
