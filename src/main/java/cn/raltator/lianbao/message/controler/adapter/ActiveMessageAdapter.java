/*
 * Adapts InformMessageModel's shared data to list rows: the count and each row's title,
 * description and time are read from the model at draw time, so the list shows what the model
 * holds when each row is drawn. Rows are inflated once and reused through a holder stored in the
 * row view's tag.
 */
package cn.raltator.lianbao.message.controler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.message.model.InformMessageModel;

public class ActiveMessageAdapter extends BaseAdapter {
    private Context context;
    private ActiveMessageViewHolder holder;

    public ActiveMessageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
       return  InformMessageModel.getInstance().getCount();
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; clicks look data up by position in the model instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The holder keeps the three text views, so reused rows skip findViewById.
            holder = new ActiveMessageViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.view_active_message_item, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.detail = (TextView) convertView.findViewById(R.id.tv_detail);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ActiveMessageViewHolder) convertView.getTag();
        }
        //设置消息信息
        if (InformMessageModel.getInstance().getCount() > 0){
            holder.title.setText(InformMessageModel.getInstance().getTitle(position));
            holder.detail.setText(InformMessageModel.getInstance().getDescription(position));
            holder.time.setText(InformMessageModel.getInstance().getCreateTime(position));
        }
        return convertView;
    }
}
