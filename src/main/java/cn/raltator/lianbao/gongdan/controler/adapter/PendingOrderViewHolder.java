/*
 * Caches the six TextViews of one pending-order row, so PendingOrderAdapter can refill a recycled
 * row without new lookups.
 */
package cn.raltator.lianbao.gongdan.controler.adapter;

import android.widget.TextView;

class PendingOrderViewHolder {
    final PendingOrderAdapter adapter;
    TextView addressText;
    TextView countText;
    TextView orderNumberText;
    TextView productText;
    TextView statusText;
    TextView typeText;

    PendingOrderViewHolder(PendingOrderAdapter adapter) {
        this.adapter = adapter;
    }
}
