/*
 * Opens GongdanDetailActivity for a tapped shoukuan row, reading the order number from the shared
 * PendingPaymentOrderModel at the row's index; the fragment supplies the Intent's context and
 * starts the activity.
 */
package cn.raltator.lianbao.gongdan.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.raltator.lianbao.gongdan.controler.activity.GongdanDetailActivity;
import cn.raltator.lianbao.gongdan.order.PendingPaymentOrderModel;

class ShoukuanItemClickListener implements AdapterView.OnItemClickListener {
    final MyOrderFragment fragment;

    ShoukuanItemClickListener(MyOrderFragment myOrderFragment) {
        this.fragment = myOrderFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent shoukuan = new Intent(this.fragment.context, GongdanDetailActivity.class);
        // The model index is the position minus one, so the first order row arrives as position 1.
        // Only the order number is passed.
        shoukuan.putExtra("orderNumber", PendingPaymentOrderModel.getInstance().getOrderNumber(position - 1));
        // Started through the fragment, so the detail screen is launched from its host activity.
        this.fragment.startActivity(shoukuan);
    }
}
