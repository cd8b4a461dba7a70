package cn.raltator.lianbao.gongdan.controler.adapter;

import android.widget.TextView;

/**
 * Caches the text views of one appointment row so a reused row skips the view lookups.
 */
public class OrderItemViewHolder {
  TextView addressText;
  TextView productText;
  TextView countText;
  final AppointmentAdapter owner;
  TextView typeText;
  TextView statusText;
  TextView orderNumberText;

  public OrderItemViewHolder(AppointmentAdapter owner) {
    this.owner = owner;
  }
}
