/*
 * Tells a screen whether the complaint list loaded, or failed with a message.
 */
package cn.raltator.lianbao.gongdan.order;

public interface ComplaintListListener {

  void onSuccess();

  void onError(String errorMsg);
}
