/*
 * Caches a part row's image, text and icon views for PartsShowAdapter, with a reference back to
 * the adapter so reused rows skip view lookups.
 */
package cn.raltator.lianbao.gongdan.controler.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class PartsShowHolder {

    final PartsShowAdapter adapter;
    SimpleDraweeView partImage;
    TextView countText;
    TextView nameText;
    TextView priceText;
    ImageView deleteIcon;
    ImageView editIcon;
    TextView priceLabelText;

    PartsShowHolder(PartsShowAdapter adapter) {
        this.adapter = adapter;
    }
}
