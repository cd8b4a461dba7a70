/*
 * Opens MessageWebView for a tapped message, passing under the 'url' extra the URL the model holds
 * at the same row index; an empty string is passed when the model has no data.
 */
package cn.raltator.lianbao.message.controler.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.raltator.lianbao.message.model.InformMessageModel;

class ActiveMessageItemClickListener implements AdapterView.OnItemClickListener {
    final ActiveMessageActivity activity;

    ActiveMessageItemClickListener(ActiveMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent(activity.context, MessageWebView.class);
        // The row position indexes straight into the model's data array, the same order the
        // adapter draws rows in.
        intent.putExtra("url", InformMessageModel.getInstance().getUrl(position));
        activity.startActivity(intent);
    }
}
