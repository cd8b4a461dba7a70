/*
 * Turns a ConfirmDialog into a click listener. The listener's only action is to hand the dialog
 * and the clicked view to AppointmentAdapter.dismissDialog, and instances come from the static
 * create method.
 */
package cn.raltator.lianbao.gongdan.controler.adapter;

import android.view.View;

import cn.raltator.lianbao.framework.view.ConfirmDialog;

final class DialogButtonListener implements View.OnClickListener {
  private final ConfirmDialog dialog;

  private DialogButtonListener(ConfirmDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(ConfirmDialog dialog) {
    return new DialogButtonListener(dialog);
  }

  @Override
  public void onClick(View v) {
    AppointmentAdapter.dismissDialog(this.dialog, v);
  }
}
