/*
 * Confirm action of the call-service dialog: closes the dialog, then opens the dialer with the
 * fragment's displayed service number.
 */
package cn.raltator.lianbao.huiyuan.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.raltator.lianbao.framework.view.ConfirmDialog;

class DialClickListener implements View.OnClickListener {
    final CallServiceClickListener parent;
    final ConfirmDialog dialog;

    DialClickListener(CallServiceClickListener parent, ConfirmDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // ACTION_DIAL only fills in the number in the dialer, so the user still has to place the
        // call; the number is read again here, not taken from the dialog text.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.parent.fragment.phoneNumber.getText().toString()));
        this.parent.fragment.startActivity(intent);
    }
}
