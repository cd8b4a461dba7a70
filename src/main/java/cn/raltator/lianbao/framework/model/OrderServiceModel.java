/*
 * Shared model that asks the server for a new order for the current user and keeps the last parsed
 * reply. ejectOrder posts the user id, onSuccess stores the JSON and notifies the listener, and
 * the getters then read fields from its data object. There is a single instance from
 * OrderServiceModelHolder, so setListener replaces the listener for every caller and must run
 * before ejectOrder.
 */
package cn.raltator.lianbao.framework.model;

import android.text.TextUtils;
import android.util.Log;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import cn.raltator.lianbao.framework.util.CommonUtils;

import org.json.JSONObject;

/**
 * 订单服务
 */
public class OrderServiceModel extends HttpModel {

    /**
     * Replaced on every successful HTTP reply, and set to null when the body does not parse, which
     * makes isOrderEmpty true.
     */
    private JSONObject orderJson = null;
    private ResultListener listener;

    public static OrderServiceModel getInstance() {
        return OrderServiceModelHolder.instance;
    }

    @Override
    public void onFailure() {

        listener.onError("网络异常");
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String body) {
        Log.d("OrderServiceModel", "服务中心订单：" + body);

        orderJson = CommonUtils.parseJson(body);
        if (null != orderJson) {
            String code = orderJson.optString("code");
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
     * 新订单
     */
    public void ejectOrder() {
        // Sends whatever user id SaveUserInfoModel holds at the moment of the call.
        RequestBody body = new FormBody.Builder()
                .add("user_id", SaveUserInfoModel.getInstance().getUserId())
                .build();

        post(ApiConfig.getBaseUrl() + "MyOrder/eject", body);
    }

    /**
     * 订单为空
     *
     * @return 是否为空
     */
    public boolean isOrderEmpty() {
        return null == orderJson || null == orderJson.optJSONObject("data");
    }

    /**
     * 获取订单号
     *
     * @return 订单号
     */
    public String getOrderNumber() {
        // Without a data object each getter returns "", and a key missing inside data also yields
        // "" through optString.
        if (null == orderJson || null == orderJson.optJSONObject("data")) {
            return "";
        }

        return orderJson.optJSONObject("data")
                .optString("order_number");
    }

    /**
     * 获取用户手机号
     *
     * @return 用户手机号
     */
    public String getUserPhone() {
        if (null == orderJson || null == orderJson.optJSONObject("data")) {
            return "";
        }

        return orderJson.optJSONObject("data")
                .optString("user_phone");
    }

    /**
     * 获取客服手机号
     *
     * @return 客服手机号
     */
    public String getServicePhone() {
        if (null == orderJson || null == orderJson.optJSONObject("data")) {
            return "";
        }

        return orderJson.optJSONObject("data")
                .optString("service_phone");
    }
}
