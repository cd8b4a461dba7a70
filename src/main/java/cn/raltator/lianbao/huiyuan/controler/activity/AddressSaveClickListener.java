/*
 * Click adapter for the save control of AddressActivity; apart from the activity, the listener
 * holds no state.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to AddressActivity.onSaveClick. Instances come only from createListener, because
 * the constructor is private.
 */
final class AddressSaveClickListener implements View.OnClickListener {

    private final AddressActivity activity;

    private AddressSaveClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener createListener(AddressActivity activity) {
        return new AddressSaveClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // Each click calls onSaveClick again, and nothing here blocks repeated taps.
        activity.onSaveClick(view);
    }
}
