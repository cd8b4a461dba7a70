/*
 * Callback the order adapter calls with the position of the tapped row.
 */
package cn.raltator.lianbao.receiving.adapter;

public interface OnAcceptClickListener {
    void onAccept(int position);
}
