/*
 * Fetches the address of the agreement page with a plain GET that carries no user fields. The
 * address is handed out through getData after the listener's onSuccess. The whole parsed reply is
 * kept, and getData reads its data value.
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
 * 联保协议
 * 调用requestConnect()请求协议网页，成功时会回调监听器的onSuccess()。<br>
 * 调用getData()获取协议网址
 */

public class UnionAgreement extends HttpModel {
    private ResultListener listener;
    /**
     * Latest parsed reply of any code; getData reads it even after a refusal.
     */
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
     * 联保协议
     */
    public void requestConnect(){
        get(ApiConfig.getBaseUrl() + "Wallet/connect");
    }

    /**
     * 请求服务器后的数据影藏在此方法中
     * 当网页请求成功时，调用该方法回调，并解析数据
     */
    @Override
    public void onSuccess(String result) {
        Log.d("XYZ", "联保协议：" + result);

        response = CommonUtils.parseJson(result);

        if(response != null) {
            if(response.optString("code").equals("200")){
                listener.onSuccess();
            }
            else{
                // No callback follows when the mark is empty or when the body parses to null.
                String mark = response.optString("mark");
                if(!TextUtils.isEmpty(mark)) {
                    listener.onError(mark);
                }
            }
        }
    }
    /**
     * 获取协议网址
     */
    public String getData() {
        if(response != null){
            // optString returns the data value as text, or an empty string when it is absent.
            return response.optString("data");
        }
        else{
            return "";
        }
    }
}
