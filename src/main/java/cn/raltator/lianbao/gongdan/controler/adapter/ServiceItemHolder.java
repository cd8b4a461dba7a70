/*
 * Caches a service row's text view and delete icon for ServiceItemAdapter, with a reference back
 * to it.
 */
package cn.raltator.lianbao.gongdan.controler.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ServiceItemHolder {

    final ServiceItemAdapter adapter;
    TextView contentText;
    ImageView deleteIcon;

    ServiceItemHolder(ServiceItemAdapter adapter) {
        this.adapter = adapter;
    }
}
