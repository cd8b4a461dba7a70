/*
 * Changes the stored user's password by posting the old and new values with the user id and token.
 * The reply is reported to a ResultListener, which must be set before submitPassword is called.
 * Both reply hooks call it without checking for null.
 */
package cn.raltator.lianbao.huiyuan.wallet;

import android.text.TextUtils;
import android.util.Log;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.model.SaveUserInfoModel;
import cn.raltator.lianbao.framework.util.CommonUtils;

import org.json.JSONObject;

/**
 * 修改密码
 */
public class ModifyPasswordModel extends HttpModel {

    private JSONObject result = null;
    private ResultListener callback;

    @Override
    public void onFailure() {
        callback.onError("网络异常");
    }

    public void setCallback(ResultListener callback) {
        this.callback = callback;
    }

    public void submitPassword(String oldPassword, String newPassword) {
        post(ApiConfig.getBaseUrl() + "Wallet/modify_password",
                new okhttp3.FormBody.Builder().add("user_id", SaveUserInfoModel.getInstance().getUserId())
                        .add("token", SaveUserInfoModel.getInstance().getToken())
                        .add("password", oldPassword)
                        .add("new_password", newPassword).build());
    }

    @Override
    public void onSuccess(String responseInfo) {
        Log.d("XYZ", "修改密码：" + responseInfo);
        result = CommonUtils.parseJson(responseInfo);
        if (result != null) {
            // Only code "200" reports success. A refusal forwards its mark if the mark has text,
            // and otherwise nothing is reported.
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
}
