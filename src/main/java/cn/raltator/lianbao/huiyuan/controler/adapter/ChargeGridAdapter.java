/*
 * Fills grid cells from ChargeStandardModel, each with a picture that a SimpleDraweeView loads
 * from a URI string and a name from getPinlei. Count and cell data are read from the singleton
 * when each cell is drawn. Cell views are reused through a ChargeGridHolder stored as the view
 * tag.
 */
package cn.raltator.lianbao.huiyuan.controler.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.huiyuan.wallet.ChargeStandardModel;

import com.facebook.drawee.view.SimpleDraweeView;

public class ChargeGridAdapter extends BaseAdapter {
    private Context context;
    private ChargeGridHolder holder;

    public ChargeGridAdapter(Context context) {
        this.context=context;
    }
    @Override
    public int getCount() {
        return ChargeStandardModel.getInstance().getCount();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell cells apart; the click handler in
        // ChargeStandardTypeActivity uses the position instead.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView==null){
            holder=new ChargeGridHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.view_charge_girdview_item,parent,false);
            holder.icon= (SimpleDraweeView) convertView.findViewById(R.id.iv_icon);
            holder.name= (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        }
        else {
            holder= (ChargeGridHolder) convertView.getTag();
        }

        if(ChargeStandardModel.getInstance().getCount()>0) {
            // The model's picture string is parsed as is, and the drawee view loads the image from
            // the resulting URI.
            holder.icon.setImageURI(Uri.parse(ChargeStandardModel.getInstance().getPicture(position)));
            holder.name.setText(ChargeStandardModel.getInstance().getPinlei(position));
        }

        return convertView;
    }
}
