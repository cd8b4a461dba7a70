/*
 * Callback for a verification code request: success, or an error text.
 */
package cn.raltator.lianbao.login.account;

public interface SendCodeListener{
    void onSuccess();
    void onError(String error);
}
