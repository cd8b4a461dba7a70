/*
 * Shows the parts recorded in the WorkOrderDetailModel singleton, one row each with an image
 * loaded from a URI string, a name and a count. The row count and every row's contents are read
 * from the model on each call rather than copied into the adapter. Each bind puts a
 * PartsEditClickListener, built from this adapter and the row position, on the edit icon. The
 * PartActionListener given to setItemListener is held in a package-visible field.
 */
package cn.raltator.lianbao.gongdan.controler.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.gongdan.order.WorkOrderDetailModel;

import com.facebook.drawee.view.SimpleDraweeView;

public class PartsShowAdapter extends BaseAdapter {

    private Context context;
    private PartsShowHolder holder;
    /**
     * Null until setItemListener is called. It is visible to other classes in this package.
     */
    PartActionListener listener;

    public PartsShowAdapter(Context context) {
        this.context = context;
    }

    public void setItemListener(PartActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return WorkOrderDetailModel.getInstance().getPartCountTotal();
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
            holder = new PartsShowHolder(this);
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.view_show_parts_item, parent, false);
            holder.partImage = (SimpleDraweeView) convertView.findViewById(R.id.sv_part_img);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_part_name);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
            holder.countText = (TextView) convertView.findViewById(R.id.tv_count);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.iv_delete);
            holder.priceLabelText = (TextView) convertView.findViewById(R.id.text_price);
            holder.editIcon = (ImageView) convertView.findViewById(R.id.iv_edit);
            convertView.setTag(holder);
        } else {
            holder = (PartsShowHolder) convertView.getTag();
        }
        // When the model holds no parts, the reused row's views are left unchanged.
        if (WorkOrderDetailModel.getInstance().getPartCountTotal() > 0) {
            // The picture string is turned into a Uri, and the Fresco SimpleDraweeView loads the
            // image from it.
            holder.partImage.setImageURI(Uri.parse(WorkOrderDetailModel.getInstance().getAllPicture(position)));
            holder.nameText.setText(WorkOrderDetailModel.getInstance().getPartName(position));
            holder.countText.setText(WorkOrderDetailModel.getInstance().getPartCount(position));
            // A new listener on each bind replaces the one from the row's earlier position.
            holder.editIcon.setOnClickListener(new PartsEditClickListener(this, position));
        }
        return convertView;
    }
}
