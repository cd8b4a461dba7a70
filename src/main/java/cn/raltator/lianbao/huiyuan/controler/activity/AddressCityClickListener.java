/*
 * Click adapter for the city field of AddressActivity; all of the city-choosing logic stays in the
 * activity.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to AddressActivity.onSelectCityClick. The constructor is private, so instances
 * come only from createListener.
 */
final class AddressCityClickListener implements View.OnClickListener {

    private final AddressActivity activity;

    private AddressCityClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener createListener(AddressActivity activity) {
        return new AddressCityClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed on unchanged, so one handler can serve any view that this
        // listener is set on.
        activity.onSelectCityClick(view);
    }
}
