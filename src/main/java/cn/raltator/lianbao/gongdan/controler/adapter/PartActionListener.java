/*
 * Receives taps on a part row's edit control, identified by row position.
 */
package cn.raltator.lianbao.gongdan.controler.adapter;

public interface PartActionListener {
    void onEditClick(int position);
}
