/*
 * Posts the phone number and password to the login endpoint and reports the reply to a
 * LoginListener, which must be set before login is called. A parseable reply with code "200"
 * yields the token and user id; other codes yield the server's mark text.
 */
package cn.raltator.lianbao.login.account;

import android.text.TextUtils;
import android.util.Log;

import okhttp3.FormBody;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.util.CommonUtils;

import org.json.JSONObject;

public class LoginModel extends HttpModel{
    private LoginListener listener;
    private JSONObject response = null;

    public void setListener(LoginListener listener){
        this.listener = listener;
    }


    public void login(String phoneNumber, String password){
        String url = ApiConfig.getBaseUrl()+"Login/login";
        post(url,new FormBody.Builder().add("username",phoneNumber).add("password",password).build());
    }

    @Override
    public void onSuccess(String json){
        // the response carries the session token, so it is not logged
        Log.d("AppLog", "登录");
        response = CommonUtils.parseJson(json);
        if(response != null){
            if(response.optString("code").equals("200")){
                // The user id sits inside the nested data object, while the token is read from the
                // top level of the reply.
                String userId = response.optJSONObject("data").optString("user_id");
                listener.onSuccess(response.optString("token"),userId);
            }else{
                String mark = response.optString("mark");
                // An empty or missing mark means no callback fires for this failed reply.
                if(!TextUtils.isEmpty(mark)) {
                    listener.onError(mark);
                }
            }
        }
    }

    @Override
    public void onFailure(){
        listener.onError("网络异常");
    }
}
