/*
 * Callback for login: the session token and user id, or an error text.
 */
package cn.raltator.lianbao.login.account;

public interface LoginListener{
    void onSuccess(String token, String userId);
    void onError(String info);
}
