/*
 * Lists the shared ConsumptionRecords entries; each row shows type, price, creation time and
 * status as text. Row count and values are read from the singleton by position on every getView
 * call. Rows are recycled through a MoneyRecordHolder kept as the view tag.
 */
package cn.raltator.lianbao.huiyuan.controler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.huiyuan.wallet.ConsumptionRecords;

/**
 * @description 消费记录列表适配器
 */
public class MoneyRecordAdapter extends BaseAdapter {
    /**
     * Reassigned on each getView call; it only ever refers to the row currently being bound.
     */
    private MoneyRecordHolder holder;
    private Context context;

    public MoneyRecordAdapter(Context context) {
        this.context =context;
    }

    @Override
    public int getCount() {
        return ConsumptionRecords.getInstance().getCount();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an entry's id shifts when records before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated and its views cached only when no recycled view is supplied;
        // otherwise the cached holder is taken from the tag.
        if (convertView==null){
            holder=new MoneyRecordHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.view_money_record_list, parent,false);
            holder.type= (TextView) convertView.findViewById(R.id.tv_type);
            holder.price=(TextView) convertView.findViewById(R.id.tv_price);
            holder.time=(TextView) convertView.findViewById(R.id.tv_time);
            holder.status=(TextView) convertView.findViewById(R.id.tv_status);
            convertView.setTag(holder);
        }else {
            holder= (MoneyRecordHolder) convertView.getTag();
        }

        // Binding is skipped while the records are empty; otherwise all four values are read for
        // this position.
        if(ConsumptionRecords.getInstance().getCount()>0) {
            holder.type.setText(ConsumptionRecords.getInstance().getType(position));
            holder.price.setText(ConsumptionRecords.getInstance().getRepairerPrice(position));
            holder.time.setText(ConsumptionRecords.getInstance().getCreateTime(position));
            holder.status.setText(ConsumptionRecords.getInstance().getStatus(position));
        }

        return convertView;
    }
}
