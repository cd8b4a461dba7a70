/*
 * Handles a dial button inside a confirm dialog. It builds a tel: URI from the phone number
 * AppointmentManager holds at this position and starts ACTION_DIAL through the owning adapter's
 * context. That opens the dialer with the number filled in without placing the call. It then
 * dismisses the dialog.
 */
package cn.raltator.lianbao.gongdan.controler.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.raltator.lianbao.framework.view.ConfirmDialog;
import cn.raltator.lianbao.gongdan.order.AppointmentManager;

class DialPhoneClickListener implements View.OnClickListener {
  final AppointmentAdapter owner;
  final int position;
  final ConfirmDialog dialog;

  DialPhoneClickListener(AppointmentAdapter owner, int position, ConfirmDialog dialog) {
    this.owner = owner;
    this.position = position;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppointmentManager.getInstance().getPhoneNumber(this.position)));
    this.owner.context.startActivity(intent);
    this.dialog.dismiss();
  }
}
