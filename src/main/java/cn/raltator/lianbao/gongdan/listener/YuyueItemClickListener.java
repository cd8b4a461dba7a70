/*
 * Opens the appointment detail screen for a tapped row, with the order number taken from the
 * shared appointment model.
 */
package cn.raltator.lianbao.gongdan.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.raltator.lianbao.gongdan.controler.activity.YuYueDetailActivity;
import cn.raltator.lianbao.gongdan.order.AppointmentManager;

class YuyueItemClickListener implements AdapterView.OnItemClickListener
{
    final MyOrderFragment fragment;

    YuyueItemClickListener(MyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {

        // Example: the third order row is position 3 behind the refresh header, so index 2 is
        // requested.
        Intent intent = new Intent(fragment.context, YuYueDetailActivity.class);
        //减1是因为下拉刷新的头部
        intent.putExtra("orderNumber", AppointmentManager.getInstance().getOrderNumber(position - 1));
        fragment.startActivity(intent);

    }
}
