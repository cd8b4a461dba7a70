/*
 * Callback for a password reset: success, or an error text to show.
 */
package cn.raltator.lianbao.login.account;

public interface ForgetPasswordListener{
    void onSuccess();
    void onError(String error);
}
