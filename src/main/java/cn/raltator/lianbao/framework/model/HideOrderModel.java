/*
 * Sends an order-cancel request and reports the outcome through a ResultListener. cancelOrder
 * posts the order number, and HttpModel's callback then calls onSuccess or onFailure on an OkHttp
 * worker thread. setListener must be called first, because both callbacks use the listener without
 * a null check.
 */
package cn.raltator.lianbao.framework.model;

import android.text.TextUtils;
import android.util.Log;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import cn.raltator.lianbao.framework.util.CommonUtils;

import org.json.JSONObject;

/**
 * 隐藏、取消订单逻辑
 */
public class HideOrderModel extends HttpModel {

    private JSONObject orderJson = null;
    private ResultListener listener;

    @Override
    public void onFailure() {

        listener.onError("网络异常");
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String body) {
        Log.d("APP_LOG", "隐藏订单：" + body);

        orderJson = CommonUtils.parseJson(body);
        if (null != orderJson) {
            String code = orderJson.optString("code");
            // Only the string "200" counts as success, and a missing code reads as "". If the code
            // fails and mark is also empty, or the body does not parse, no listener method is
            // called.
            if (code.equals("200")) {
                listener.onSuccess();
            } else {
                String mark = orderJson.optString("mark");
                if (!TextUtils.isEmpty(mark)) {
                    listener.onError(mark);
                }
            }
        }
    }

    /**
     * 取消订单
     *
     * @param orderNum 订单号
     */
    public void cancelOrder(String orderNum) {
        RequestBody body = new FormBody.Builder()
                .add("order_number", orderNum)
                .build();

        post(ApiConfig.getBaseUrl() + "MyOrder/eject_cancel", body);
    }
}
