package cn.raltator.lianbao.login.account;

import android.text.TextUtils;
import android.util.Log;

import b.ao;
import b.ap;
import b.bc;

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
     * params must hold String values under username, password, code, name, address,
     * detail_address, idCard and skill; other types fail the cast. Map keys differ from the posted
     * names, e.g. code goes out as vcode. Both files must be non-null, because their names are
     * read.
     */
    public void register(Map params, File file1, File file2){
        String url = ApiConfig.getBaseUrl()+"Register/register";
        bc fileBody1 = bc.a(null, file1);
        bc fileBody2 = bc.a(null, file2);
        post(url,new ap()
                .a(ao.e)
                .a("username",(String) params.get("username"))
                .a("password",(String) params.get("password"))
                .a("vcode",(String) params.get("code"))
                .a("rel_name",(String) params.get("name"))
                .a("shop_add",(String) params.get("address"))
                .a("detail_add",(String) params.get("detail_address"))
                .a("id_card",(String) params.get("idCard"))
                .a("id_card_picture_1",file1.getName(),fileBody1)
                .a("id_card_picture_2",file2.getName(),fileBody2)
                .a("skill",(String) params.get("skill"))
                .a());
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
                // A refusal with an empty mark gives no callback.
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
