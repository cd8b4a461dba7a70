/*
 * Caches one grid cell's image view and name text view.
 */
package cn.raltator.lianbao.huiyuan.controler.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class ChargeGridHolder {
    SimpleDraweeView icon;
    TextView name;
}
