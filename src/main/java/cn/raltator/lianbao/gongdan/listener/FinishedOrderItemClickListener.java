/*
 * Opens GongdanDetailActivity when a finished-order row is tapped. It passes the row's order
 * number from FinishedOrderModel along with the extras flag and isFinishOrder, both set to true,
 * and starts the activity from the owning MyOrderFragment.
 */
package cn.raltator.lianbao.gongdan.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.raltator.lianbao.gongdan.controler.activity.GongdanDetailActivity;
import cn.raltator.lianbao.gongdan.order.FinishedOrderModel;

class FinishedOrderItemClickListener implements AdapterView.OnItemClickListener {
    final MyOrderFragment fragment;

    FinishedOrderItemClickListener(MyOrderFragment myOrderFragment) {
        this.fragment = myOrderFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent finish = new Intent(this.fragment.context, GongdanDetailActivity.class);
        // Positions are shifted down by one before indexing the model, so tapping position 2
        // fetches finished order 1.
        finish.putExtra("orderNumber", FinishedOrderModel.getInstance().getOrderNumber(position - 1));
        finish.putExtra("flag", true);
        finish.putExtra("isFinishOrder", true);
        this.fragment.startActivity(finish);
    }
}
