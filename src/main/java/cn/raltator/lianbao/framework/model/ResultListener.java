package cn.raltator.lianbao.framework.model;

/**
 * 结果监听
 */
public interface ResultListener {

    /**
     * 成功
     */
    void onSuccess();

    /**
     * 失败
     */
    void onError(String errorMsg);
}
