/*
 * Holds the TextViews of one appointment row, together with the AppointmentAdapter passed to its
 * constructor.
 */
package cn.raltator.lianbao.gongdan.controler.adapter;

import android.widget.TextView;

public class OrderItemViewHolder {
  TextView contentText;
  TextView typeText;
  TextView countText;
  final AppointmentAdapter owner;
  TextView callText;
  TextView timeText;
  TextView goodsNameText;

  public OrderItemViewHolder(AppointmentAdapter owner) {
    this.owner = owner;
  }
}
