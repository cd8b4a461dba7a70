/*
 * Changes the signed-in user's withdrawal password. It posts the old and new passwords together
 * with the stored user_id and token, then turns the reply into a listener callback. A 200 reply
 * calls onSuccess, a refusal with a mark calls onError with that mark, and a network failure calls
 * onError with a fixed message.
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
 * 修改提现密码
 */

public class ModifyTakingPassword extends HttpModel {
    /**
     * Set before requestModifyTakingPassword; the callbacks call it without a null check.
     */
    private ResultListener listener;
    private JSONObject response = null;
    /**
     * 网络异常，回调监听的onError
     */
    @Override
    public void onFailure() {
        listener.onError("网络异常");
    }
    /**
     * 设置监听器，用于回调
     */
    public void setListener(ResultListener listener) {
        this.listener = listener;
    }
    /**
     * 修改提现密码
     * @param takingPassword    旧的提现密码
     * @param newTakingPassword 新的提现密码
     */
    public void requestModifyTakingPassword(String takingPassword, String newTakingPassword){
        // takingPassword goes out as taking_password and newTakingPassword as new_taking_password.
        // Swapping the two arguments would send the new password in place of the old one.
        post(ApiConfig.getBaseUrl() + "Wallet/modify_taking_password",
                new okhttp3.FormBody.Builder()
                        .add("user_id", SaveUserInfoModel.getInstance().getUserId())
                        .add("token", SaveUserInfoModel.getInstance().getToken())
                        .add("taking_password", takingPassword)
                        .add("new_taking_password", newTakingPassword)
                        .build());
    }
    /**
     * 请求服务器后的数据影藏在此方法中
     * 当网页请求成功时，调用该方法回调，并解析数据
     */
    @Override
    public void onSuccess(String result) {
        Log.d("XYZ", "修改提现密码：" + result);

        response = CommonUtils.parseJson(result);

        if(response != null) {
            if(response.optString("code").equals("200")){
                listener.onSuccess();
            }
            else{
                // A refusal with an empty mark, or a body that parses to null, reaches no
                // callback.
                String mark = response.optString("mark");
                if(!TextUtils.isEmpty(mark)) {
                    listener.onError(mark);
                }
            }
        }
    }
}
