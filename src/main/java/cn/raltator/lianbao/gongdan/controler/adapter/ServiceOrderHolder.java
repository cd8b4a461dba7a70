/*
 * Keeps the six text views of one ServiceOrderAdapter row, together with the adapter, for reuse
 * across binds.
 */
package cn.raltator.lianbao.gongdan.controler.adapter;

import android.widget.TextView;

class ServiceOrderHolder {

    final ServiceOrderAdapter adapter;
    TextView statusText;
    TextView countText;
    TextView addressText;
    TextView typeText;
    TextView productText;
    TextView numberText;

    ServiceOrderHolder(ServiceOrderAdapter adapter) {
        this.adapter = adapter;
    }
}
