/*
 * Opens GongdanDetailActivity for a tapped jijian row, reading the order number from the shared
 * PendingDeliveryOrderModel at the row's index. The fragment gives the Intent its context and
 * starts the activity.
 */
package cn.raltator.lianbao.gongdan.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.raltator.lianbao.gongdan.controler.activity.GongdanDetailActivity;
import cn.raltator.lianbao.gongdan.order.PendingDeliveryOrderModel;

class JijianItemClickListener implements AdapterView.OnItemClickListener {
    final MyOrderFragment fragment;

    JijianItemClickListener(MyOrderFragment myOrderFragment) {
        this.fragment = myOrderFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent jijian = new Intent(this.fragment.context, GongdanDetailActivity.class);
        // The position is shifted down by one to match the model index, so position 1 reads order
        // 0.
        jijian.putExtra("orderNumber", PendingDeliveryOrderModel.getInstance().getOrderNumber(position - 1));
        // Unlike the pending list, this list also passes "flag" as true to the detail screen.
        jijian.putExtra("flag", true);
        // Started through the fragment, so the new screen is launched from the fragment's host
        // activity.
        this.fragment.startActivity(jijian);
    }
}
