/*
 * Callback for the skill list request: success, or an error text.
 */
package cn.raltator.lianbao.login.account;

public interface SkillListener{
    void onSuccess();
    void onError(String info);
}
