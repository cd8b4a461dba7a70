/*
 * A callback pair that carries a result string on success or an error message on failure.
 */
package cn.raltator.lianbao.gongdan.order;

public interface OrderOperationCallback {

  void onSuccess(String result);

  void onFailure(String errorMessage);

}
