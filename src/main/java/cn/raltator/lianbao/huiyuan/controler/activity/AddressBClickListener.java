package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to AddressActivity.onSaveClick. Instances come only from createListener, because
 * the constructor is private.
 */
final class AddressBClickListener implements View.OnClickListener {

    private final AddressActivity activity;

    private AddressBClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener createListener(AddressActivity activity) {
        return new AddressBClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onSaveClick(view);
    }
}
