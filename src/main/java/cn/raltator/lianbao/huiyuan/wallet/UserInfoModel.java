/*
 * Loads the stored user's profile and keeps the whole parsed reply for the getters. getInstance
 * returns one shared instance, so the last reply and the last listener are common to all callers.
 * requestInfo sends only the user id. setCallback has to come before the reply, because both hooks
 * call the listener directly.
 */
package cn.raltator.lianbao.huiyuan.wallet;

import android.text.TextUtils;
import android.util.Log;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.model.SaveUserInfoModel;
import cn.raltator.lianbao.framework.util.CommonUtils;

import org.json.JSONObject;

public class UserInfoModel extends HttpModel {

    private UserInfoListener callback;
    private JSONObject result = null;

    public static UserInfoModel getInstance() {
        return UserInfoModelHolder.instance;
    }

    @Override
    public void onFailure() {
        callback.onError("网络异常");
    }

    public void setCallback(UserInfoListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String responseInfo) {
        Log.d("XYZ", "个人信息：" + responseInfo);
        // result is replaced by every reply, refused ones included. An unparsable body sets it to
        // null, and the getters then return "".
        result = CommonUtils.parseJson(responseInfo);
        if (result != null) {
            if (result.optString("code").equals("200")) {
                callback.onSuccess();
            } else {
                String mark = result.optString("mark");
                if (!TextUtils.isEmpty(mark)) {
                    callback.onError(mark);
                }
            }
        }
    }

    public void requestInfo() {
        post(ApiConfig.getBaseUrl() + "Wallet/index",
                new okhttp3.FormBody.Builder().add("user_id", SaveUserInfoModel.getInstance().getUserId()).build());
    }

    public String getRealName() {
        // Reads from the reply's data object. Before any reply this returns "", but a parsed reply
        // without a data object makes optJSONObject return null and this call throw.
        return result != null ? result.optJSONObject("data").optString("real_name") : "";
    }

    public String getUsername() {
        return result != null ? result.optJSONObject("data").optString("username") : "";
    }

    public String getServicePhone() {
        return result != null ? result.optJSONObject("data").optString("service_phone") : "";
    }

    /**
     * Returns status as text; a numeric value comes back as its digits.
     */
    public String getStatus() {
        return result != null ? result.optJSONObject("data").optString("status") : "";
    }
}
