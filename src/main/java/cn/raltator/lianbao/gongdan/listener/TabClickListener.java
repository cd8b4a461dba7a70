/*
 * Moves the pager to the tab index fixed at construction and recolours the tabs to match it
 * straight away.
 */
package cn.raltator.lianbao.gongdan.listener;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final MyOrderFragment fragment;
	private int index = 0;

	public TabClickListener(MyOrderFragment fragment, int index) {
		this.fragment = fragment;
		this.index = index;
	}
	@Override
	public void onClick(View v) {
		fragment.viewPager.setCurrentItem(index);	

		fragment.updateTabColors(index);
	}
}
