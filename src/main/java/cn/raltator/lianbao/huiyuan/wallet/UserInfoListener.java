/*
 * A callback with one success path and one error path, and the error path carries a message.
 */
package cn.raltator.lianbao.huiyuan.wallet;

/**
 * Same shape as ResultListener, and used by UserInfoModel.
 */
public interface UserInfoListener {
    void onSuccess();

    void onError(String errorMsg);
}
