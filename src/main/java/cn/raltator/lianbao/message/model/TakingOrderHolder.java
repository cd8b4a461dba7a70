/*
 * Holds the one shared TakingOrderModel, created when this class is first loaded.
 */
package cn.raltator.lianbao.message.model;

class TakingOrderHolder {
    static TakingOrderModel instance = new TakingOrderModel();
}
