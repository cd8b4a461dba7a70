/*
 * Opens GongdanDetailActivity for a tapped fanjian row: the shared PendingReceiveOrderModel turns
 * the row's index into an order number, sent as the "orderNumber" extra, and the fragment supplies
 * both the context and startActivity.
 */
package cn.raltator.lianbao.gongdan.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.raltator.lianbao.gongdan.controler.activity.GongdanDetailActivity;
import cn.raltator.lianbao.gongdan.order.PendingReceiveOrderModel;

class FanjianItemClickListener implements AdapterView.OnItemClickListener {
    final MyOrderFragment fragment;

    FanjianItemClickListener(MyOrderFragment myOrderFragment) {
        this.fragment = myOrderFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Built for one explicit activity class; no extras beyond the order number are added for
        // this list.
        Intent fanjian = new Intent(this.fragment.context, GongdanDetailActivity.class);
        // Click positions run one ahead of the model rows. Tapping position 1 opens the order at
        // index 0.
        fanjian.putExtra("orderNumber", PendingReceiveOrderModel.getInstance().getOrderNumber(position - 1));
        this.fragment.startActivity(fanjian);
    }
}
