/*
 * Caches the six TextViews of one complaint row, so ComplaintOrderAdapter can rebind a recycled
 * row without repeating findViewById.
 */
package cn.raltator.lianbao.gongdan.controler.adapter;

import android.widget.TextView;

class ComplaintOrderViewHolder {
    final ComplaintOrderAdapter adapter;
    TextView addressText;
    TextView countText;
    TextView orderNumberText;
    TextView productText;
    TextView statusText;
    TextView typeText;

    ComplaintOrderViewHolder(ComplaintOrderAdapter adapter) {
        this.adapter = adapter;
    }
}
