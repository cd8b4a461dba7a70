package cn.raltator.lianbao.gongdan.controler.adapter;

/**
 * Declares no methods; setItemListener only stores it.
 */
public interface ServiceItemListener {
}
