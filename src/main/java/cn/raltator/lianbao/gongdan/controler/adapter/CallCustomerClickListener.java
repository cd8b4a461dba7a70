/*
 * Row-level click handler for AppointmentAdapter that passes its row index to callCustomer.
 */
package cn.raltator.lianbao.gongdan.controler.adapter;

import android.view.View;

/**
 * Keeps the row position fixed when bound and asks the adapter to call that customer.
 */
class CallCustomerClickListener implements View.OnClickListener {
  final AppointmentAdapter owner;
  /**
   * The position is fixed at bind time. If rows shift without a rebind, a click still reports the
   * old index.
   */
  final int position;

  CallCustomerClickListener(AppointmentAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    this.owner.callCustomer(this.position);
  }
}
