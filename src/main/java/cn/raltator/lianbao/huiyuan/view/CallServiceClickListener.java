/*
 * Handles a tap on the call-service row by showing a confirmation dialog that quotes the service
 * number shown in the fragment. Cancel only closes the dialog, and confirm hands the dialog to
 * DialClickListener to open the dialer.
 */
package cn.raltator.lianbao.huiyuan.view;

import android.view.View;

import cn.raltator.lianbao.framework.view.ConfirmDialog;

class CallServiceClickListener implements View.OnClickListener {
    final MemberCenterFragment fragment;

    CallServiceClickListener(MemberCenterFragment fragment) {
        this.fragment = fragment;
    }

    static void dismissDialog(ConfirmDialog dialog, View v) {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // The number is read from the phoneNumber view at tap time, so it shows whatever
        // refreshUserInfo last wrote there.
        ConfirmDialog dialog = new ConfirmDialog(fragment.context, "提示", "拨打客服电话：" + this.fragment.phoneNumber.getText().toString());
        dialog.show();
        dialog.setCancelListener(v1 -> CallServiceClickListener.dismissDialog(dialog, v1));
        dialog.setConfirmListener(new DialClickListener(this, dialog));
    }
}
