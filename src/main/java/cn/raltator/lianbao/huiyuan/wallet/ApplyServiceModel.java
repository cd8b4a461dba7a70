/*
 * Sends a request, carrying only the stored user id and token, to become a service center. The
 * JSON reply is passed to a ResultListener. The listener has to be set before applyService is
 * called, because both reply hooks call it without a null check.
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

public class ApplyServiceModel extends HttpModel {

    private JSONObject result = null;
    private ResultListener callback;

    @Override
    public void onFailure() {
        callback.onError("网络异常");
    }

    public void setCallback(ResultListener callback) {
        this.callback = callback;
    }

    public void applyService() {
        post(ApiConfig.getBaseUrl() + "MyOrder/apply_service",
                new okhttp3.FormBody.Builder().add("user_id", SaveUserInfoModel.getInstance().getUserId())
                        .add("token", SaveUserInfoModel.getInstance().getToken())
                        .build());
    }

    @Override
    public void onSuccess(String responseInfo) {
        Log.d("XYZ", "申请成为服务中心：" + responseInfo);
        result = CommonUtils.parseJson(responseInfo);
        if (result != null) {
            // Only code "200" reaches onSuccess. An unparsable body, or a refusal with an empty
            // mark, ends here silently.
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
