/*
 * Lets a caller of AppointmentManager learn when a load ends, one method per outcome.
 */
package cn.raltator.lianbao.gongdan.order;

/**
 * Result of AppointmentManager.loadOrders: onLoadSuccess means the list is ready to read,
 * onLoadFailure gets server or network text.
 */
public interface AppointmentLoadCallback {
    void onLoadSuccess();
    void onLoadFailure(String msg);
}
