/*
 * Caches one record row's type, price, time and status text views.
 */
package cn.raltator.lianbao.huiyuan.controler.adapter;

import android.widget.TextView;

class MoneyRecordHolder {
   TextView type;
   TextView price;
   TextView time;
   TextView status;
}
