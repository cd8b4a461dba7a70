/*
 * Holds a guide row's single text view, kept in the row view's tag so reused rows skip the lookup.
 */
package cn.raltator.lianbao.message.controler.adapter;

import android.widget.TextView;

class SystemControlViewHolder {
    TextView contentView;
    final SystemControlAdapter owner;

    SystemControlViewHolder(SystemControlAdapter adapter) {
        owner = adapter;
    }
}
