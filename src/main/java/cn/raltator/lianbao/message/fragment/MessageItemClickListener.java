/*
 * Forwards a grid tap's position to the fragment's openMessage, which picks the screen to start.
 */
package cn.raltator.lianbao.message.fragment;

import android.view.View;
import android.widget.AdapterView;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final MessageFragment owner;

    MessageItemClickListener(MessageFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.openMessage(position);
    }
}
