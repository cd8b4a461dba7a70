/*
 * Tells the server to end the current session and reports the outcome to a ResultListener set
 * beforehand. A reply with code "200" calls onSuccess; any other code calls onError with the mark
 * text, but only when that text is non-empty.
 */
package cn.raltator.lianbao.login.account;

import android.text.TextUtils;
import android.util.Log;

import okhttp3.FormBody;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.model.SaveUserInfoModel;
import cn.raltator.lianbao.framework.util.CommonUtils;

import org.json.JSONObject;

public class LogoutModel extends HttpModel {
    private ResultListener listener;
    private JSONObject response = null;

    public void setListener(ResultListener listener){
        this.listener = listener;
    }

    public void logout(){
        String url = ApiConfig.getBaseUrl() + "Login/cancel_login";
        // User id and token are read from the SaveUserInfoModel singleton at call time, so they
        // must already hold the logged-in session.
        post(url,new FormBody.Builder().add("user_id",SaveUserInfoModel.getInstance().getUserId()).add("token",SaveUserInfoModel.getInstance().getToken()).build());
    }

    @Override
    public void onSuccess(String json) {
        Log.d("AppLog", "退出登录："+json);
        response = CommonUtils.parseJson(json);
        if(response != null){
            if(response.optString("code").equals("200")){
                listener.onSuccess();
            }else{
                String mark = response.optString("mark");
                if(!TextUtils.isEmpty(mark)) {
                    listener.onError(mark);
                }
            }
        }
    }

    @Override
    public void onFailure() {
        listener.onError("网络异常");
    }
}
