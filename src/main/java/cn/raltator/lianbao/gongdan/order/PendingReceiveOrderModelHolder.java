/*
 * Holds the shared PendingReceiveOrderModel, built once when this holder class initializes.
 */
package cn.raltator.lianbao.gongdan.order;

/**
 * 实现PendingReceiveOrderModel单例模式
 */

public class PendingReceiveOrderModelHolder {
    static PendingReceiveOrderModel instance = new PendingReceiveOrderModel();
}
