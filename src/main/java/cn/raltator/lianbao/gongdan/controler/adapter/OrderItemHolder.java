/*
 * Keeps six text views for one row of a ProcessingOrderAdapter, together with that adapter itself.
 */
package cn.raltator.lianbao.gongdan.controler.adapter;

import android.widget.TextView;

class OrderItemHolder {
    final ProcessingOrderAdapter adapter;
    TextView statusText;
    TextView countText;
    TextView addressText;
    TextView typeText;
    TextView productText;
    TextView numberText;

    OrderItemHolder(ProcessingOrderAdapter adapter) {
        this.adapter = adapter;
    }
}
