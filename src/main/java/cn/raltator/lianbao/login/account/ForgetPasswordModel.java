/*
 * Posts the phone number, new password and verification code as a form to the lose_password
 * endpoint, then maps the JSON reply onto a ForgetPasswordListener. HttpModel answers through
 * onSuccess or onFailure, so setListener must be called before resetPassword.
 */
package cn.raltator.lianbao.login.account;

import android.util.Log;

import okhttp3.FormBody;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.util.CommonUtils;

import org.json.JSONObject;

public class ForgetPasswordModel extends HttpModel {
    private ForgetPasswordListener listener;
    private JSONObject response = null;

    public void setListener(ForgetPasswordListener listener){
        this.listener = listener;
    }

    public void resetPassword(String phoneNumber, String password, String vcode){
        String url = ApiConfig.getBaseUrl()+"Register/lose_password";
        post(url,new FormBody.Builder().add("username",phoneNumber).add("password",password).add("vcode",vcode).build());
    }

    @Override
    public void onSuccess(String json){
        Log.d("AppLog", "忘记密码："+json);
        response = CommonUtils.parseJson(json);
        if(response != null){
            // Only code "200" succeeds; any other code hands the mark text to onError even when it
            // is empty, and a reply that fails to parse reaches neither callback.
            if(response.optString("code").equals("200")){
                listener.onSuccess();
            }else{
                String mark = response.optString("mark");
                listener.onError(mark);
            }
        }
    }

    @Override
    public void onFailure(){
        listener.onError("网络异常");
    }
}
