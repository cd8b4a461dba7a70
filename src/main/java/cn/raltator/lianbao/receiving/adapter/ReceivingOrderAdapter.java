/*
 * Supplies rows for the order list by reading every value straight from the instance returned by
 * OrderListModel.getInstance(), so the adapter keeps no copy of the data. getCount mirrors the
 * model's count. getView inflates or reuses a row, caches its text views in a ViewHolder stored as
 * the row's tag, fills them by position, and attaches a new AcceptClickListener. The listener
 * given to setListener is read only when a button is tapped, so it must be set before the user can
 * tap.
 */
package cn.raltator.lianbao.receiving.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.receiving.data.OrderListModel;

public class ReceivingOrderAdapter extends BaseAdapter {
    private Context context;
    private ViewHolder holder;
    /**
     * Package-visible so that AcceptClickListener can read it at tap time.
     */
    OnAcceptClickListener listener;

    public ReceivingOrderAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnAcceptClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return OrderListModel.getInstance().getCount();
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no item object; each row's data is fetched from the model by position
        // instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a row's id follows its place in the current list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to recycle, so one is inflated and its view
        // lookups are stored as the tag; later reuse then skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.view_jiedan_item, parent, false);
            holder.brandName = (TextView) convertView.findViewById(R.id.brandName);
            holder.installDetail = (TextView) convertView.findViewById(R.id.installDetail);
            holder.addressText = (TextView) convertView.findViewById(R.id.addressText);
            holder.acceptButton = (TextView) convertView.findViewById(R.id.jiedanButton);
            holder.countText = (TextView) convertView.findViewById(R.id.count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // With no rows held the model's getters would return only empty strings, so binding is
        // skipped and the views keep whatever text they already had.
        if (OrderListModel.getInstance().getCount() > 0) {
            holder.brandName.setText(OrderListModel.getInstance().getProduct(position));
            holder.installDetail.setText(OrderListModel.getInstance().getProperty(position));
            holder.addressText.setText(OrderListModel.getInstance().getUserAddress(position));
            holder.countText.setText(OrderListModel.getInstance().getQuantity(position));
            // The listener is replaced on every bind, because a recycled row still holds the
            // listener for the position it showed before.
            holder.acceptButton.setOnClickListener(new AcceptClickListener(this, position));
        }
        return convertView;
    }

}
