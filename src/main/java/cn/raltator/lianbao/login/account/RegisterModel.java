/*
 * Sends a registration as a multipart form, made of text fields from a caller-built map plus two
 * ID card picture files, then reports the reply to a RegisterListener set beforehand. Success is
 * code "200"; other codes pass the mark text to onError only when it is non-empty.
 */
package cn.raltator.lianbao.login.account;

import android.text.TextUtils;
import android.util.Log;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.util.CommonUtils;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public class RegisterModel extends HttpModel{
    private RegisterListener listener;
    private JSONObject response = null;

    public void setListener(RegisterListener listener){
        this.listener = listener;
    }

    /**
     * The map keys differ from the form field names: code becomes vcode, name becomes rel_name,
     * address becomes shop_add, detail_address becomes detail_add and idCard becomes id_card. Each
     * value is cast to String, so a non-String value throws ClassCastException.
     */
    public void register(Map params, File file1, File file2){
        String url = ApiConfig.getBaseUrl()+"Register/register";
        // A null media type leaves the file parts without a content type; each part's file name is
        // the local file's name.
        RequestBody fileBody1 = RequestBody.create(null, file1);
        RequestBody fileBody2 = RequestBody.create(null, file2);
        post(url,new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("username",(String) params.get("username"))
                .addFormDataPart("password",(String) params.get("password"))
                .addFormDataPart("vcode",(String) params.get("code"))
                .addFormDataPart("rel_name",(String) params.get("name"))
                .addFormDataPart("shop_add",(String) params.get("address"))
                .addFormDataPart("detail_add",(String) params.get("detail_address"))
                .addFormDataPart("id_card",(String) params.get("idCard"))
                .addFormDataPart("id_card_picture_1",file1.getName(),fileBody1)
                .addFormDataPart("id_card_picture_2",file2.getName(),fileBody2)
                .addFormDataPart("skill",(String) params.get("skill"))
                .build());
    }

    @Override
    public void onSuccess(String json){
        Log.d("AppLog", "注册"+json);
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
    public void onFailure(){
        listener.onError("网络异常");
    }
}
