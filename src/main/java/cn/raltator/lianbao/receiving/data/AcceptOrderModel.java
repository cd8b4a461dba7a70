/*
 * Posts an accept request for one order number, together with the stored user id and token, then
 * turns the JSON reply into a call on the AcceptCallback. A code of "200" means success. Otherwise
 * the reply's "mark" text is passed on, while network failures, unparsable bodies and replies
 * without a mark all end in the same fixed network-error message. setListener must be called
 * before acceptOrder, because both result paths call the listener directly.
 */
package cn.raltator.lianbao.receiving.data;

import android.text.TextUtils;
import android.util.Log;

import okhttp3.FormBody;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.model.SaveUserInfoModel;
import cn.raltator.lianbao.framework.util.CommonUtils;

import org.json.JSONObject;

public class AcceptOrderModel extends HttpModel {
    private JSONObject response = null;
    private AcceptCallback listener;

    public void setListener(AcceptCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure() {
        listener.onError("网络异常");
    }

    @Override
    public void onSuccess(String body) {
        Log.d("ZMJ", "无服务中心接单：" + body);
        response = CommonUtils.parseJson(body);
        if (response != null) {
            // optString yields an empty string when "code" is missing, so such a reply takes the
            // error branch.
            if (response.optString("code").equals("200")) {
                listener.onSuccess();
            } else {
                String mark = response.optString("mark");
                // An error without a non-empty "mark", or a body that does not parse, is reported
                // as a network failure.
                if (!TextUtils.isEmpty(mark)) {
                    listener.onError(mark);
                } else {
                    onFailure();
                }
            }
        } else {
            onFailure();
        }
    }

    public void acceptOrder(String orderNumber) {
        post(ApiConfig.getBaseUrl() + "MyOrder/click_taking_order", new FormBody.Builder()
                .add("order_number", orderNumber)
                .add("user_id", SaveUserInfoModel.getInstance().getUserId())
                .add("token", SaveUserInfoModel.getInstance().getToken())
                .build());
    }
}
