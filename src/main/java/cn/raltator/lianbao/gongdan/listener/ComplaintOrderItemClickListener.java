/*
 * Opens GongdanDetailActivity when a complaint row is tapped. It looks up that row's order number
 * in ComplaintListModel, adds it and an isComplaint flag of true as extras, and starts the
 * activity from the owning MyOrderFragment.
 */
package cn.raltator.lianbao.gongdan.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.raltator.lianbao.gongdan.controler.activity.GongdanDetailActivity;
import cn.raltator.lianbao.gongdan.order.ComplaintListModel;

class ComplaintOrderItemClickListener implements AdapterView.OnItemClickListener {
    final MyOrderFragment fragment;

    ComplaintOrderItemClickListener(MyOrderFragment myOrderFragment) {
        this.fragment = myOrderFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent complaint = new Intent(this.fragment.context, GongdanDetailActivity.class);
        // The tapped position runs one ahead of the model index, so tapping position 1 reads
        // complaint 0 and position 3 reads complaint 2.
        complaint.putExtra("orderNumber", ComplaintListModel.getInstance().getOrderNumber(position - 1));
        complaint.putExtra("isComplaint", true);
        this.fragment.startActivity(complaint);
    }
}
