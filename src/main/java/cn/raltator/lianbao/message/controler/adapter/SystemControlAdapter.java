/*
 * Adapts the selected guide group of TakingOrderModel to list rows, one text per entry. The count
 * and names are read from the shared model at draw time, and each inflated row keeps its text view
 * in a holder stored in its tag for reuse.
 */
package cn.raltator.lianbao.message.controler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.message.model.TakingOrderModel;

public class SystemControlAdapter extends BaseAdapter {
    private Context context;
    private SystemControlViewHolder holder;

    public SystemControlAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return TakingOrderModel.getInstance().getTypeCount();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; clicks rely on the position instead.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new SystemControlViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.view_system_control_item, parent, false);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (SystemControlViewHolder) convertView.getTag();
        }
        //设置类型名称
        if (TakingOrderModel.getInstance().getTypeCount() > 0){
            holder.contentView.setText(TakingOrderModel.getInstance().getTypeName(position));
        }
        return convertView;
    }
}
