/*
 * Asks the server to reset the withdrawal password of the account named by username, proved by a
 * verification code, and reports the outcome to the listener. It reads nothing from the stored
 * user info and sends no user_id or token. A 200 reply calls onSuccess directly, and a refusal
 * with a mark calls onError with that mark.
 */
package cn.raltator.lianbao.huiyuan.wallet;

import android.text.TextUtils;
import android.util.Log;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.util.CommonUtils;

import org.json.JSONObject;

/**
 * 找回提现密码的请求<br>
 * 成功时直接回调监听的onSuccess
 */

public class LostTakingPasswordRequest extends HttpModel {
    /**
     * Set before requesting; every callback here calls it without a null check.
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
     * 找回提现密码
     * @param username  用户名（手机号码）
     * @param vcode     验证码
     * @param takingPassword    密码
     */
    public void requestLostTakingPassword(String username, String vcode, String takingPassword){
        // The form fields go out as username, taking_password and vcode; none of them is checked
        // here before sending.
        post(ApiConfig.getBaseUrl() + "Register/lose_taking_password",
                new okhttp3.FormBody.Builder()
                        .add("username", username)
                        .add("taking_password", takingPassword)
                        .add("vcode", vcode)
                        .build()
        );
    }
    /**
     * 请求服务器后的数据影藏在此方法中
     * 当网页请求成功时，调用该方法回调，并解析数据
     */
    @Override
    public void onSuccess(String result) {
        Log.d("XYZ", "找回提现密码：" + result);

        response = CommonUtils.parseJson(result);

        if(response != null) {
            if(response.optString("code").equals("200")){
                listener.onSuccess();
            }
            else{
                // A refusal with an empty mark, or a body that parses to null, ends with no
                // callback.
                String mark = response.optString("mark");
                if(!TextUtils.isEmpty(mark)) {
                    listener.onError(mark);
                }
            }
        }
    }
}
