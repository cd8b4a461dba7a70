package cn.raltator.lianbao.gongdan.order;

/**
 * 实现PendingPaymentOrderModel单例模式
 */

public class PendingPaymentOrderModelHolder {
    /**
     * Created on the first getInstance call, when this class loads.
     */
    static PendingPaymentOrderModel instance = new PendingPaymentOrderModel();
}
