package cn.raltator.lianbao.gongdan.controler.adapter;

import android.widget.TextView;

/**
 * Caches the text views of one appointment row so a reused row skips the view lookups.
 */
public class OrderItemViewHolder {
  TextView adressText;
  TextView customText;
  TextView numberText;
  final AppointmentAdapter owner;
  TextView phoneText;
  TextView timeText;
  TextView titleText;

  public OrderItemViewHolder(AppointmentAdapter owner) {
    this.owner = owner;
  }
}
