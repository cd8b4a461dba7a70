/*
 * Opens TransactionDetailActivity for a tapped record and passes the record's index as the
 * "position" extra.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MoneyRecordItemClickListener implements AdapterView.OnItemClickListener {
    final MoneyRecordActivity activity;

    MoneyRecordItemClickListener(MoneyRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(activity.context, TransactionDetailActivity.class);
        // The list position is shifted down by one before it is passed on. A tap at position 3
        // sends 2, so position 1 maps to index 0.
        intent.putExtra("position", position - 1);
        activity.startActivity(intent);
    }
}
