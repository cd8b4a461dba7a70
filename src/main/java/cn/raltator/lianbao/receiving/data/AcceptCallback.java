/*
 * Receives the result of an accept request: success, or a message to show.
 */
package cn.raltator.lianbao.receiving.data;

public interface AcceptCallback {
    void onSuccess();

    void onError(String error);
}
