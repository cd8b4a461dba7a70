/*
 * Closes a confirmation dialog and opens the phone dialer with a stored number filled in, on
 * behalf of the order detail activity.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.raltator.lianbao.framework.view.ConfirmDialog;

final class DialPhoneListener implements View.OnClickListener {
    private final GongdanDetailActivity activity;
    private final ConfirmDialog dialog;
    private final String phone;

    DialPhoneListener(GongdanDetailActivity activity, ConfirmDialog dialog, String phone) {
        this.activity = activity;
        this.dialog = dialog;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // ACTION_DIAL only opens the dialer with the number filled in and the user still places
        // the call, so no call permission is needed.
        Intent phoneCall = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(phoneCall);
    }
}
