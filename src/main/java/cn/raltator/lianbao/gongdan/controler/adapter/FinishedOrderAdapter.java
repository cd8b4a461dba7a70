/*
 * Fills a list from the FinishedOrderModel singleton. It takes its row count from the model and
 * binds each inflated view_serview_listview_item row to the order number, product name, address,
 * status, count and type at that position. A holder kept in each row's tag lets recycled rows skip
 * the six view lookups.
 */
package cn.raltator.lianbao.gongdan.controler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.gongdan.order.FinishedOrderModel;

public class FinishedOrderAdapter extends BaseAdapter {
    /**
     * Reassigned on each getView call to the holder of the row being bound, so it carries nothing
     * between rows.
     */
    private FinishedOrderViewHolder holder;
    private Context context;

    public FinishedOrderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Queried live, so the list length always matches the model at the time the list asks.
        return FinishedOrderModel.getInstance().getCount();
    }

    @Override
    public Object getItem(int index) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so they describe a slot rather than a particular
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            this.holder = new FinishedOrderViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.view_serview_listview_item, parent, false);
            this.holder.orderNumberText = (TextView) convertView.findViewById(R.id.gongdanNumberText);
            this.holder.productText = (TextView) convertView.findViewById(R.id.tv_product);
            this.holder.addressText = (TextView) convertView.findViewById(R.id.tv_address);
            this.holder.statusText = (TextView) convertView.findViewById(R.id.tv_status);
            this.holder.countText = (TextView) convertView.findViewById(R.id.tv_count);
            this.holder.typeText = (TextView) convertView.findViewById(R.id.tv_type);
            // The tag is what the else branch reads back when the row view is recycled.
            convertView.setTag(this.holder);
        } else {
            this.holder = (FinishedOrderViewHolder) convertView.getTag();
        }
        // With an empty model nothing is written, so a reused row would keep its old text.
        if (FinishedOrderModel.getInstance().getCount() > 0) {
            this.holder.orderNumberText.setText("工单编号: " + FinishedOrderModel.getInstance().getOrderNumber(position));
            this.holder.productText.setText(FinishedOrderModel.getInstance().getProductName(position));
            this.holder.addressText.setText("服务地址：" + FinishedOrderModel.getInstance().getUserAddress(position));
            this.holder.statusText.setText(FinishedOrderModel.getInstance().getStatus(position));
            // The unit 台 follows the count, so an order count of 2 appears as "2台".
            this.holder.countText.setText(FinishedOrderModel.getInstance().getOrderCount(position) + "台");
            this.holder.typeText.setText(FinishedOrderModel.getInstance().getOrderType(position));
        }
        return convertView;
    }
}
