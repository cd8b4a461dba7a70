/*
 * Asks the server to send a verification code to a mobile number and reports the reply to a
 * SendCodeListener, which must be set before requestCode.
 */
package cn.raltator.lianbao.login.account;

import android.text.TextUtils;
import android.util.Log;

import okhttp3.FormBody;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.util.CommonUtils;

import org.json.JSONObject;

public class SendCodeModel extends HttpModel {
    private JSONObject response = null;
    private SendCodeListener listener;

    public void setListener(SendCodeListener listener){
        this.listener = listener;
    }

    public void requestCode(String phoneNumber){

        String url = ApiConfig.getBaseUrl()+"Register/send_info";
        post(url,new FormBody.Builder().add("mobile",phoneNumber).build());
    }

    @Override
    public void onSuccess(String json){
        Log.d("AppLog", "验证码："+json);
        response = CommonUtils.parseJson(json);
        if(response != null){
            // Code "200" means the send was accepted; other codes reach onError only with a
            // non-empty mark, and a reply that fails to parse calls nothing.
            if(response.optString("code").equals("200")){
                listener.onSuccess();
            }else{
                String mark = response.optString("mark");
                if(!TextUtils.isEmpty(mark)){
                    listener.onError(mark);
                }
            }
        }
    }

    @Override
    public void onFailure(){
        // Transport failures report a fixed network-error text.
        listener.onError("网络异常");
    }
}
