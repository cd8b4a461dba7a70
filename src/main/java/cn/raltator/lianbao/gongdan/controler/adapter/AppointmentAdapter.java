/*
 * Shows appointment rows whose count and fields are read from the AppointmentManager singleton at
 * bind time, so the adapter keeps no list of its own. getView inflates or reuses a row, fills its
 * texts by position, writes a remaining-time text through updateCountdown and puts a
 * CallCustomerClickListener built from this adapter and the position on the call view.
 * callCustomer opens a ConfirmDialog with the customer's phone number and sets its two button
 * listeners. The holder field is shared by all rows and is reassigned on every getView call.
 */
package cn.raltator.lianbao.gongdan.controler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.view.ConfirmDialog;
import cn.raltator.lianbao.gongdan.order.AppointmentManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppointmentAdapter extends BaseAdapter {

    /**
     * Used both to inflate rows and as the owner of the confirm dialog.
     */
    Context context;
    private OrderItemViewHolder holder;

    public AppointmentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Positions passed to getView stay below this count, so the manager's getters are only
        // asked for indexes it reports.
        return AppointmentManager.getInstance().getCount();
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
        // A null convertView means the list has no row to recycle. The holder is stored as the
        // view's tag so a reused row skips the findViewById lookups.
        if (convertView == null) {
            holder = new OrderItemViewHolder(this);
            LayoutInflater inflater = LayoutInflater.from(context);
            // 创建一个Item的布局填充器
            convertView = inflater.inflate(R.layout.view_yuyue_listview_item, parent, false);
            holder.goodsNameText = (TextView) convertView.findViewById(R.id.goodsNameText);
            holder.typeText = (TextView) convertView.findViewById(R.id.tv_type);
            holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
            holder.countText = (TextView) convertView.findViewById(R.id.countText);
            holder.timeText = (TextView) convertView.findViewById(R.id.timeText);
            holder.callText = (TextView) convertView.findViewById(R.id.tv_call);
            // The time view is tagged with the position when the row is inflated.
            // updateCountdown writes only when the tag it is given matches the view's own tag.
            holder.timeText.setTag(position);
            convertView.setTag(holder);
        } else {
            holder = (OrderItemViewHolder) convertView.getTag();
        }

        // With no appointments, the row's views are left as they were.
        if (AppointmentManager.getInstance().getCount() > 0) {
            holder.goodsNameText.setText(AppointmentManager.getInstance().getGoodsName(position));
            holder.typeText.setText(AppointmentManager.getInstance().getType(position));
            holder.contentText.setText(AppointmentManager.getInstance().getContent(position));
            holder.countText.setText(AppointmentManager.getInstance().getGoodsCount(position));

            // The finish time must match yyyy-MM-dd HH:mm:ss. A string that fails to parse is
            // caught inside updateCountdown, and the row keeps its previous time text.
            updateCountdown(AppointmentManager.getInstance().getFinishTime(position), holder.timeText, holder.timeText.getTag().toString());

            // A fresh listener on each bind replaces the one from the row's earlier position, so a
            // tap always uses the position just bound.
            holder.callText.setOnClickListener(new CallCustomerClickListener(this, position));
        }
        return convertView;
    }

    /**
     * The dialog is shown first, then the cancel button gets DialogButtonListener.create(dialog)
     * and the confirm button gets a DialPhoneClickListener that holds this adapter, the position
     * and the dialog.
     */
    final void callCustomer(final int position) {

        final ConfirmDialog dialog = new ConfirmDialog(context, "提示", "拨打客户电话："+AppointmentManager.getInstance().getPhone(position));
        dialog.show();

        dialog.setCancelListener(DialogButtonListener.create(dialog));
        dialog.setConfirmListener(new DialPhoneClickListener(this,position,dialog));
    }

    static void dismissDialog(ConfirmDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * 剩余时间计算方法
     */

    private void updateCountdown(String finishDateStr, TextView textView, String currentTag) {
        // 得到一个格式化的时间
        Date date;
        // 指定时间格式
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // SimpleDateFormat built from a pattern alone parses in the device's default time
            // zone, so the string is read as local time. A null or malformed string throws and
            // ends in the catch.
            date = format.parse(finishDateStr);
            // 锁定相应的item
            if (textView.getTag().toString().equals(currentTag)) {
                // Remaining milliseconds. For example, a finish time of 12:00:00 with the clock at
                // 11:59:00 gives 60000.
                long distanceTime = date.getTime() - System.currentTimeMillis();
                if (distanceTime > 0) {
                    // Dropping the milliseconds truncates, so 1999 ms left becomes 1 s and shows
                    // as 0时0分1秒后丢失.
                    long temp = distanceTime / 1000;

                    // Whole days count as hours: 90061 s is shown as "25时1分1秒后丢失".
                    textView.setText(temp / 3600 + "时" + temp % (3600 * 24) % 3600 / 60 + "分" + temp % (3600 * 24) % 3600 % 60 + "秒后丢失");
                } else {
                    // Zero or negative remaining time shows the fixed timeout text instead of a
                    // countdown.
                    textView.setText("已超时");
                }
            }
        } catch (Exception e) {e.printStackTrace();}
    }
}
