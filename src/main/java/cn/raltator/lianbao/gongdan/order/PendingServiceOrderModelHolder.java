/*
 * Holds the shared PendingServiceOrderModel, built once when this holder class initializes.
 */
package cn.raltator.lianbao.gongdan.order;

/**
 * 实现PendingServiceOrderModel单例模式
 */

public class PendingServiceOrderModelHolder {
    static PendingServiceOrderModel instance = new PendingServiceOrderModel();
}
