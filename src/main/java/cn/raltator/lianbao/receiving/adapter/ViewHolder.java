/*
 * Caches one row's text views, found once when the row is inflated, so a recycled row can be
 * refilled without searching its layout again.
 */
package cn.raltator.lianbao.receiving.adapter;

import android.widget.TextView;

class ViewHolder {
    final ReceivingOrderAdapter adapter;
    TextView brandName, installDetail, addressText, countText;
    TextView acceptButton;

    ViewHolder(ReceivingOrderAdapter adapter) {
        this.adapter = adapter;
    }
}
