/*
 * Callback contract for TakingOrderModel: onSuccess comes once the data is stored, and onError
 * comes with a message text.
 */
package cn.raltator.lianbao.message.model;

public interface TakingOrderListener {
    public void onSuccess();
    public void onError(String msg);
}
