package cn.raltator.lianbao.gongdan.controler.adapter;

/**
 * Told when the delete icon of a service row is tapped.
 */
public interface ServiceItemListener {
    void onDeleteClick(int position);
}
