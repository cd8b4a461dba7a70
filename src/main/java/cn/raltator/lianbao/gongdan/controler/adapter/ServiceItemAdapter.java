/*
 * Lists service entries either from the list given at construction or, when that list is empty,
 * from the added services held by WorkOrderDetailModel. getCount and getView make the same choice
 * on items.size(), so the count and the row texts come from one source. Each row's delete icon
 * reports its position to the ServiceItemListener set through setItemListener.
 */
package cn.raltator.lianbao.gongdan.controler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.gongdan.order.WorkOrderDetailModel;

import java.util.List;

public class ServiceItemAdapter extends BaseAdapter {

    private Context context;
    private ServiceItemHolder holder;
    private List<String> items;
    /**
     * setItemListener must be called before any delete icon is tapped, because the click handler
     * calls this field without a null check.
     */
    private ServiceItemListener listener;

    public ServiceItemAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public void setItemListener(ServiceItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        int count = 0;
        // For example, a list of two strings gives 2. An empty list falls back to the model, so
        // three added services there give 3. items must not be null.
        if (items.size() > 0) {
            count = items.size();
        } else {
            count = WorkOrderDetailModel.getInstance().getAddServiceCount();
        }
        return count;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ServiceItemHolder(this);
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.view_service_item_list_item, parent, false);
            holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.iv_delete);
            convertView.setTag(holder);
        } else {
            holder = (ServiceItemHolder) convertView.getTag();
        }
        if (items.size() > 0) {
            holder.contentText.setText(items.get(position));
        } else {
            holder.contentText.setText(WorkOrderDetailModel.getInstance().getAddService(position));
        }
        // position is final, so the anonymous listener captures this bind's position. A recycled
        // row gets a fresh listener each time.
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(position);
            }
        });
        return convertView;
    }
}
