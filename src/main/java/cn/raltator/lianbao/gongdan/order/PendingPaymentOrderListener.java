/*
 * Callback pair a pending-payment order load reports through, one per outcome.
 */
package cn.raltator.lianbao.gongdan.order;

/**
 * onSuccess means the list is ready to read. onError gets server or network text.
 */
public interface PendingPaymentOrderListener {
    void onSuccess();
    void onError(String msg);
}
