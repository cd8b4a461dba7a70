/*
 * Caches the one text view of a ContentListAdapter row, together with that adapter.
 */
package cn.raltator.lianbao.gongdan.controler.adapter;

import android.widget.TextView;

class ContentHolder {

    final ContentListAdapter adapter;
    TextView contentText;

    ContentHolder(ContentListAdapter adapter) {
        this.adapter = adapter;
    }
}
