/*
 * Lists part names either for one category, taken from PartCategoryManager, or for every part,
 * taken from PartManager. The choice is fixed at construction by categoryId: zero or above selects
 * that category, and any negative value selects the full list. getCount and getView apply the same
 * test, so the count and the names come from the same source.
 */
package cn.raltator.lianbao.gongdan.controler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.gongdan.order.PartCategoryManager;
import cn.raltator.lianbao.gongdan.order.PartManager;

public class PartSelectAdapter extends BaseAdapter {

    private Context context;
    private PartSelectHolder holder;
    private int categoryId = -1;

    public PartSelectAdapter(Context context, int categoryId) {
        this.context = context;
        this.categoryId = categoryId;
    }

    @Override
    public int getCount() {
        int count = 0;
        // For example, categoryId 3 counts the parts of category 3, while -1 counts everything
        // PartManager holds.
        if (categoryId > -1) {
            count = PartCategoryManager.getInstance().getPartCount(categoryId);
        } else {
            count = PartManager.getInstance().getCount();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new PartSelectHolder(this);
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.view_select_parts_list_item, parent, false);
            holder.partNameText = (TextView) convertView.findViewById(R.id.tv_part_name);
            convertView.setTag(holder);
        } else {
            holder = (PartSelectHolder) convertView.getTag();
        }

        // Positions here are below getCount's category count, so getPartName is asked only for
        // indexes that exist in that category.
        if (categoryId > -1) {
            holder.partNameText.setText(PartCategoryManager.getInstance().getPartName(categoryId, position));
        } else {
            // In the full-list branch an empty PartManager leaves the reused row's name unchanged.
            if (PartManager.getInstance().getCount() > 0) {
                holder.partNameText.setText(PartManager.getInstance().getPartName(position));
            }
        }
        return convertView;
    }
}
