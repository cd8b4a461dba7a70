/*
 * Returns the tapped service to the caller: its name and id are looked up in the
 * PartCategoryManager singleton by the activity's category position and the tapped row, then the
 * picker closes.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.raltator.lianbao.gongdan.order.PartCategoryManager;

final class ServiceItemClickListener implements AdapterView.OnItemClickListener {
    private final SelectServiceActivity activity;

    ServiceItemClickListener(SelectServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent();
        // Name and id use the same two indexes, activity.position and the tapped row, so they
        // describe the same entry.
        data.putExtra("service", PartCategoryManager.getInstance().getServiceName(activity.position, position));
        data.putExtra("serviceId", PartCategoryManager.getInstance().getServiceId(activity.position, position));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
