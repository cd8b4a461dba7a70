package cn.raltator.lianbao.gongdan.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.raltator.lianbao.gongdan.controler.activity.GongdanDetailActivity;
import cn.raltator.lianbao.gongdan.order.PendingDeliveryOrderModel;

class ProcessingOrderItemClickListener implements AdapterView.OnItemClickListener {
    final MyOrderFragment fragment;

    ProcessingOrderItemClickListener(MyOrderFragment myOrderFragment) {
        this.fragment = myOrderFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent fanjian = new Intent(this.fragment.context, GongdanDetailActivity.class);
        // The position is shifted down by one to match the model index, so position 1 reads order
        // 0.
        fanjian.putExtra("orderNumber", PendingDeliveryOrderModel.getInstance().getOrderNumber(position - 1));
        // Unlike the pending list, this list also passes "flag" as true to the detail screen.
        fanjian.putExtra("flag", true);
        this.fragment.startActivity(fanjian);
    }
}
