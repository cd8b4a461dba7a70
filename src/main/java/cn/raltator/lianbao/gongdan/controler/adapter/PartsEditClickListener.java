/*
 * Per-row click handler for PartsShowAdapter that passes its fixed position to onEditClick on the
 * adapter's listener.
 */
package cn.raltator.lianbao.gongdan.controler.adapter;

import android.view.View;

/**
 * Reports a tap on a part row to the adapter's listener with the position captured at bind time.
 */
class PartsEditClickListener implements View.OnClickListener {

    final PartsShowAdapter adapter;
    /**
     * This is the index at bind time, for example 2 for the third row. It is not refreshed if the
     * list changes before a rebind.
     */
    final int position;

    PartsEditClickListener(PartsShowAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // setItemListener must have been called before the first tap, since the listener is used
        // without a check.
        adapter.listener.onEditClick(position);
    }
}
