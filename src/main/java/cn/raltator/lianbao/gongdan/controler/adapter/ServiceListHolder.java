/*
 * Keeps the six text views of one ServiceListAdapter row, together with the adapter, so a recycled
 * row can be refilled without lookups.
 */
package cn.raltator.lianbao.gongdan.controler.adapter;

import android.widget.TextView;

class ServiceListHolder {

    final ServiceListAdapter adapter;
    TextView statusText;
    TextView countText;
    TextView addressText;
    TextView typeText;
    TextView productText;
    TextView numberText;

    ServiceListHolder(ServiceListAdapter adapter) {
        this.adapter = adapter;
    }
}
