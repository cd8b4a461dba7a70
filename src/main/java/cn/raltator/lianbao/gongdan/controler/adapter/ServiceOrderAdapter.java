/*
 * Shows orders awaiting payment from the PendingPaymentOrderModel singleton, filling each row's
 * order number, product, address, status, unit count and type. It uses the same row layout and
 * view ids as ServiceListAdapter but a different model. The count and every row's texts are
 * fetched from the model at each call, and ServiceOrderHolder lets a recycled row skip its view
 * lookups.
 */
package cn.raltator.lianbao.gongdan.controler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.gongdan.order.PendingPaymentOrderModel;

public class ServiceOrderAdapter extends BaseAdapter {

    private Context context;
    private ServiceOrderHolder holder;

    public ServiceOrderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Positions handed to getView are below this value, so the model's getters stay within
        // range.
        return PendingPaymentOrderModel.getInstance().getCount();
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
            holder = new ServiceOrderHolder(this);
            LayoutInflater inflater = LayoutInflater.from(context);
            // 创建一个Item的布局填充器
            convertView = inflater.inflate(R.layout.view_serview_listview_item, parent, false);
            // The holder keeps these views so later binds of this row need no further lookups.
            holder.numberText = (TextView) convertView.findViewById(R.id.gongdanNumberText);
            holder.productText = (TextView) convertView.findViewById(R.id.tv_product);
            holder.addressText = (TextView) convertView.findViewById(R.id.tv_address);
            holder.statusText = (TextView) convertView.findViewById(R.id.tv_status);
            holder.countText = (TextView) convertView.findViewById(R.id.tv_count);
            holder.typeText = (TextView) convertView.findViewById(R.id.tv_type);
            convertView.setTag(holder);
        } else {
            holder = (ServiceOrderHolder) convertView.getTag();
        }

        // When the model is empty, the reused row keeps its earlier texts.
        if (PendingPaymentOrderModel.getInstance().getCount() > 0) {

            holder.numberText.setText("工单编号: " + PendingPaymentOrderModel.getInstance().getOrderNumber(position));
            holder.productText.setText(PendingPaymentOrderModel.getInstance().getProductName(position));
            holder.addressText.setText("服务地址："+PendingPaymentOrderModel.getInstance().getUserAddress(position));
            holder.statusText.setText(PendingPaymentOrderModel.getInstance().getStatus(position));
            // The unit 台 is appended, so a count of 5 shows as 5台.
            holder.countText.setText(PendingPaymentOrderModel.getInstance().getOrderCount(position) + "台");
            holder.typeText.setText(PendingPaymentOrderModel.getInstance().getOrderType(position));

        }
        return convertView;
    }
}
