/*
 * Caches the part-name view of a PartSelectAdapter row, together with that adapter.
 */
package cn.raltator.lianbao.gongdan.controler.adapter;

import android.widget.TextView;

class PartSelectHolder {

    final PartSelectAdapter adapter;
    TextView partNameText;

    PartSelectHolder(PartSelectAdapter adapter) {
        this.adapter = adapter;
    }
}
