/*
 * Listener used by ComplaintModel. onSuccess is called on code "200", and onError receives the
 * mark or the network-error text.
 */
package cn.raltator.lianbao.huiyuan.wallet;

public interface ComplaintCallback {

    void onSuccess();

    void onError(String errorMsg);
}
