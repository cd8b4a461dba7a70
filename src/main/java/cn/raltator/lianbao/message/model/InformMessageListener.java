/*
 * Callback contract for InformMessageModel: onSuccess comes after the data is stored, and onError
 * comes with a message text.
 */
package cn.raltator.lianbao.message.model;

public interface InformMessageListener {
    public void onSuccess();
    public void onError(String msg);

}
