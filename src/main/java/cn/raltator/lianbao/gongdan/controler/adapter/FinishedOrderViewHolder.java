/*
 * Caches the six TextViews of one finished-order row, so FinishedOrderAdapter can refill a
 * recycled row without calling findViewById again.
 */
package cn.raltator.lianbao.gongdan.controler.adapter;

import android.widget.TextView;

class FinishedOrderViewHolder {
    final FinishedOrderAdapter adapter;
    TextView addressText;
    TextView countText;
    TextView orderNumberText;
    TextView productText;
    TextView statusText;
    TextView typeText;

    FinishedOrderViewHolder(FinishedOrderAdapter adapter) {
        this.adapter = adapter;
    }
}
