/*
 * Fills a list from the PendingReceiveOrderModel singleton. The count comes straight from the
 * model, and each row inflated from view_serview_listview_item shows the order number, product
 * name, address, status, count and type at that position. A view holder saved in each row's tag
 * lets a reused row skip its six findViewById lookups.
 */
package cn.raltator.lianbao.gongdan.controler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.gongdan.order.PendingReceiveOrderModel;

public class PendingOrderAdapter extends BaseAdapter {
    /**
     * Set to the current row's holder on each getView call, so it only means something during that
     * call.
     */
    private PendingOrderViewHolder holder;
    private Context context;

    public PendingOrderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Asked of the model on each call, so the list follows the model's current size.
        return PendingReceiveOrderModel.getInstance().getCount();
    }

    @Override
    public Object getItem(int index) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Using the position as the id ties the id to the slot, not to the order it shows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            this.holder = new PendingOrderViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.view_serview_listview_item, parent, false);
            this.holder.orderNumberText = (TextView) convertView.findViewById(R.id.gongdanNumberText);
            this.holder.productText = (TextView) convertView.findViewById(R.id.tv_product);
            this.holder.addressText = (TextView) convertView.findViewById(R.id.tv_address);
            this.holder.statusText = (TextView) convertView.findViewById(R.id.tv_status);
            this.holder.countText = (TextView) convertView.findViewById(R.id.tv_count);
            this.holder.typeText = (TextView) convertView.findViewById(R.id.tv_type);
            // Saving the holder here is what lets the else branch recover the views of a recycled
            // row.
            convertView.setTag(this.holder);
        } else {
            this.holder = (PendingOrderViewHolder) convertView.getTag();
        }
        // If the model is empty, binding is skipped and a recycled row keeps its previous
        // contents.
        if (PendingReceiveOrderModel.getInstance().getCount() > 0) {
            this.holder.orderNumberText.setText("工单编号: " + PendingReceiveOrderModel.getInstance().getOrderNumber(position));
            this.holder.productText.setText(PendingReceiveOrderModel.getInstance().getProductName(position));
            this.holder.addressText.setText("服务地址：" + PendingReceiveOrderModel.getInstance().getUserAddress(position));
            this.holder.statusText.setText(PendingReceiveOrderModel.getInstance().getStatus(position));
            // The count is followed by 台, so 5 is shown as "5台".
            this.holder.countText.setText(PendingReceiveOrderModel.getInstance().getOrderCount(position) + "台");
            this.holder.typeText.setText(PendingReceiveOrderModel.getInstance().getOrderType(position));
        }
        return convertView;
    }
}
