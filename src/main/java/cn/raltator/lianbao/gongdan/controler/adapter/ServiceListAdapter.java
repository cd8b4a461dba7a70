/*
 * Shows pending service orders from the PendingServiceOrderModel singleton, one row per order with
 * its number, product, address, status, unit count and type. Nothing is cached in the adapter:
 * getCount and each getView read the model again. ServiceListHolder keeps the row's views, so a
 * reused row only needs its texts reset.
 */
package cn.raltator.lianbao.gongdan.controler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.gongdan.order.PendingServiceOrderModel;

public class ServiceListAdapter extends BaseAdapter {

    private Context context;

    private ServiceListHolder holder;

    public ServiceListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // getView is only called with positions below this count, which keeps the model's getters
        // within range.
        return PendingServiceOrderModel.getInstance().getCount();

    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ServiceListHolder(this);
            LayoutInflater inflater = LayoutInflater.from(context);
            // The same row layout and view ids are used by ServiceOrderAdapter, which fills them
            // from a different model.
            convertView = inflater.inflate(R.layout.view_serview_listview_item, parent, false);
            holder.numberText = (TextView) convertView.findViewById(R.id.gongdanNumberText);
            holder.productText = (TextView) convertView.findViewById(R.id.tv_product);
            holder.addressText = (TextView) convertView.findViewById(R.id.tv_address);
            holder.statusText = (TextView) convertView.findViewById(R.id.tv_status);
            holder.countText = (TextView) convertView.findViewById(R.id.tv_count);
            holder.typeText = (TextView) convertView.findViewById(R.id.tv_type);
            convertView.setTag(holder);
        } else {
            holder = (ServiceListHolder) convertView.getTag();
        }

        // With zero orders, the reused row's texts are left as they were.
        if (PendingServiceOrderModel.getInstance().getCount() > 0) {

            // The order number and address get fixed prefixes before the model's value.
            holder.numberText.setText("工单编号: " + PendingServiceOrderModel.getInstance().getOrderNumber(position));
            holder.productText.setText(PendingServiceOrderModel.getInstance().getProductName(position));
            holder.addressText.setText("服务地址："+PendingServiceOrderModel.getInstance().getUserAddress(position));
            holder.statusText.setText(PendingServiceOrderModel.getInstance().getStatus(position));
            // The unit 台 is appended to the count, so an order count of 2 shows as 2台.
            holder.countText.setText(PendingServiceOrderModel.getInstance().getOrderCount(position) + "台");
            holder.typeText.setText(PendingServiceOrderModel.getInstance().getOrderType(position));

        }
        return convertView;
    }
}
