/*
 * Forwards a tap on one row's accept button to the adapter's accept listener, passing the row
 * position that was fixed when this listener was made.
 */
package cn.raltator.lianbao.receiving.adapter;

import android.view.View;

class AcceptClickListener implements View.OnClickListener {
    final int position;
    final ReceivingOrderAdapter adapter;

    AcceptClickListener(ReceivingOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onAccept(position);
    }
}
