/*
 * Caches one message row's title, time and detail text views; it is stored as the row view's tag
 * for reuse.
 */
package cn.raltator.lianbao.message.controler.adapter;

import android.widget.TextView;

class ActiveMessageViewHolder {
    TextView title;
    TextView time;
    TextView detail;
    final ActiveMessageAdapter owner;

    ActiveMessageViewHolder(ActiveMessageAdapter adapter) {
        owner = adapter;
    }
}
