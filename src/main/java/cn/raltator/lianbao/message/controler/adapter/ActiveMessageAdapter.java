package cn.raltator.lianbao.message.controler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.message.model.InformMessageModel;

/**
 * Reads rows straight from the shared InformMessageModel and keeps no copy, so it shows whatever
 * was loaded last.
 */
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
    public Object getItem(int i) {
        // No item object is kept here. Clicks look the row up in the model by position instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        // Recycled rows reuse the holder stored in the view tag, which saves repeated findViewById
        // calls.
        if (view == null) {
            holder = new ActiveMessageViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.view_active_message_item, parent, false);
            holder.title = (TextView) view.findViewById(R.id.tv_title);
            holder.detail = (TextView) view.findViewById(R.id.tv_detail);
            holder.time = (TextView) view.findViewById(R.id.tv_time);
            view.setTag(holder);
        } else {
            holder = (ActiveMessageViewHolder) view.getTag();
        }
        //设置消息信息
        if (InformMessageModel.getInstance().getCount() > 0){
            holder.title.setText(InformMessageModel.getInstance().getTitle(i));
            holder.detail.setText(InformMessageModel.getInstance().getDescription(i));
            holder.time.setText(InformMessageModel.getInstance().getCreateTime(i));
        }
        return view;
    }
}
