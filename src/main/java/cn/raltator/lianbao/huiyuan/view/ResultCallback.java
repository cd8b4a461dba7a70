package cn.raltator.lianbao.huiyuan.view;

/**
 * onResult does nothing by default, so subclasses override it to receive the result code and
 * message.
 */
public class ResultCallback {
    public void onResult(int result, String message) {
    }
}
