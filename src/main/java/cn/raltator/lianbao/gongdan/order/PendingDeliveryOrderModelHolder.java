/*
 * Holds the shared PendingDeliveryOrderModel, built once when this holder class initializes.
 */
package cn.raltator.lianbao.gongdan.order;

/**
 * 实现PendingDeliveryOrderModel单例模式
 */

public class PendingDeliveryOrderModelHolder {
    static PendingDeliveryOrderModel instance = new PendingDeliveryOrderModel();
}
