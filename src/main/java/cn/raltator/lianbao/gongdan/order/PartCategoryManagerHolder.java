/*
 * A package-private holder whose static field getInstance returns on every call.
 */
package cn.raltator.lianbao.gongdan.order;

/**
 * Holds the one PartCategoryManager shared by every caller of getInstance, created when this class
 * is first loaded.
 */
class PartCategoryManagerHolder {

  static PartCategoryManager instance = new PartCategoryManager();
}
