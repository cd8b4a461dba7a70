/*
 * Callback for registration: success, or the error text to show.
 */
package cn.raltator.lianbao.login.account;

public interface RegisterListener{
    void onSuccess();
    void onError(String error);
}
