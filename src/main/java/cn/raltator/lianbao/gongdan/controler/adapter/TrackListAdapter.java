/*
 * Shows the entries of the TrackManager singleton as a timeline, each row with an information text
 * and a time. Row 0 is drawn with its own icon and red text, and every later row gets the other
 * icon and black text. The count and the texts are read from the manager on each call, and
 * TrackHolder keeps a row's views so reuse skips the lookups.
 */
package cn.raltator.lianbao.gongdan.controler.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.gongdan.order.TrackManager;

public class TrackListAdapter extends BaseAdapter {

    private Context context;
    private TrackHolder holder;

    public TrackListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return TrackManager.getInstance().getCount();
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
            holder = new TrackHolder(this);
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.view_track_listview, parent, false);
            holder.timelineIcon = (ImageView) convertView.findViewById(R.id.timeLine);
            holder.informationText = (TextView) convertView.findViewById(R.id.information);
            holder.timeText = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(holder);
        } else {
            holder = (TrackHolder) convertView.getTag();
        }

        // Both branches set the icon and the color, because a recycled row that last showed
        // position 0 would otherwise keep the red style at a later position.
        if (position == 0) {
            holder.timelineIcon.setImageResource(R.mipmap.gzg1_3x);
            holder.informationText.setTextColor(ContextCompat.getColor(context, R.color.generalRed));
        } else {
            holder.timelineIcon.setImageResource(R.mipmap.gzg_3x);
            holder.informationText.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        
        // With no track entries, only the style is reset and the reused row's texts stay as they
        // were.
        if (TrackManager.getInstance().getCount() > 0) {
            holder.informationText.setText(TrackManager.getInstance().getInformation(position));
            holder.timeText.setText(TrackManager.getInstance().getTime(position));
        }
        return convertView;
    }
}
