/*
 * Holds the text view of one service type row so that reused rows skip findViewById.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.widget.TextView;

class ServiceTypeViewHolder {
	final ServiceTypeAdapter adapter;
	TextView text;

	ServiceTypeViewHolder(ServiceTypeAdapter serviceTypeAdapter) {
		this.adapter = serviceTypeAdapter;
	}
}
