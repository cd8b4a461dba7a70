/*
 * Package-private holder of the one instance getInstance returns.
 */
package cn.raltator.lianbao.gongdan.order;

/**
 * Holds the one PartManager shared by every caller of getInstance, created when this class
 * is first loaded.
 */
class PartManagerHolder {

  static PartManager instance = new PartManager();
}
