/*
 * Opens the service order detail screen for a tapped row, passing the order number read from the
 * shared service-order model.
 */
package cn.raltator.lianbao.gongdan.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.raltator.lianbao.gongdan.controler.activity.GongdanDetailActivity;
import cn.raltator.lianbao.gongdan.order.PendingServiceOrderModel;

class ServiceItemClickListener implements AdapterView.OnItemClickListener
{

    final MyOrderFragment fragment;

    ServiceItemClickListener(MyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {

        // Example: the first order row arrives as position 1, after the header at 0, so the model
        // is asked for index 0.
        Intent intent = new Intent(fragment.context, GongdanDetailActivity.class);
        //减1是因为下拉刷新的头部
        intent.putExtra("orderNumber", PendingServiceOrderModel.getInstance().getOrderNumber(position - 1));
        fragment.startActivity(intent);

    }
}
