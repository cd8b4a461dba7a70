/*
 * Opens AddPartsActivity for the part at the tapped position of the service detail list, passing
 * the order number and a fixed part type.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.content.Intent;

import cn.raltator.lianbao.gongdan.controler.adapter.PartActionListener;

final class PartItemEditListener implements PartActionListener {
    private final ServiceDetailActivity activity;

    PartItemEditListener(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditClick(int position) {
        // The extras carry the tapped position with isAdd set to false; the result returns to
        // ServiceDetailActivity under request code 101.
        activity.startActivityForResult(
                new Intent(activity.context, AddPartsActivity.class)
                        .putExtra("orderNumber", activity.orderNumber)
                        .putExtra("partType", 1)
                        .putExtra("position", position)
                        .putExtra("isAdd", false),
                101
        );
    }
}
