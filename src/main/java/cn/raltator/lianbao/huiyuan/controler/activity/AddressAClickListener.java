package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to AddressActivity.onSelectCityClick. The constructor is private, so instances
 * come only from createListener.
 */
final class AddressAClickListener implements View.OnClickListener {

    private final AddressActivity activity;

    private AddressAClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener createListener(AddressActivity activity) {
        return new AddressAClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onSelectCityClick(view);
    }
}
