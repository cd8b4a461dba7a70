/*
 * Opens MessageWebView with the URL of the tapped entry, read from the same guide group the
 * adapter lists, since TakingOrderModel uses its stored flag as the group index.
 */
package cn.raltator.lianbao.message.controler.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.raltator.lianbao.message.model.TakingOrderModel;

class SystemControlItemClickListener implements AdapterView.OnItemClickListener {


    final SystemControlActivity activity;

    SystemControlItemClickListener(SystemControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent(activity.context, MessageWebView.class);
        // An empty string is passed when the model holds no data.
        intent.putExtra("url", TakingOrderModel.getInstance().getTypeUrl(position));
        activity.startActivity(intent);
    }
}
