/*
 * Turns a tap in the parts list into a result for the caller: the part's name and id from the
 * PartManager singleton go back with RESULT_OK, and the picker closes.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.raltator.lianbao.gongdan.order.PartManager;

final class PartItemClickListener implements AdapterView.OnItemClickListener {
    private final SelectPartsActivity activity;

    PartItemClickListener(SelectPartsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Name and id are read at the same position, so both must index the same PartManager list.
        Intent data = new Intent();
        data.putExtra("part", PartManager.getInstance().getPartName(position));
        data.putExtra("partId", PartManager.getInstance().getPartId(position));
        // setResult must come before finish, or the caller receives RESULT_CANCELED with no
        // extras.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
