/*
 * Tells the list screen whether orders loaded or failed, with a message to show on failure.
 */
package cn.raltator.lianbao.receiving.data;

public interface OrderLoadCallback {
    void onSuccess();

    void onError(String errorMessage);
}
