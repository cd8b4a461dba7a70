/*
 * Hands each list item click to ChargeStandardTypeActivity.openChargeDetail with all four
 * arguments unchanged, so the activity decides what the clicked position means. The constructor is
 * private, and createListener builds each instance and returns it as the interface type.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;
import android.widget.AdapterView;

final class ChargeTypeItemClickListener implements AdapterView.OnItemClickListener {
    private final ChargeStandardTypeActivity activity;

    private ChargeTypeItemClickListener(ChargeStandardTypeActivity activity) {
        this.activity = activity;
    }

    public static AdapterView.OnItemClickListener createListener(ChargeStandardTypeActivity activity) {
        return new ChargeTypeItemClickListener(activity);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.openChargeDetail(adapterView, view, position, id);
    }
}
