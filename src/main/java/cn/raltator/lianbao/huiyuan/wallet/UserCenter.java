/*
 * Loads the user's profile from the own_center endpoint and exposes its fields through one getter
 * each. A caller sets a listener, calls requestUserCenter, and after onSuccess reads the getters,
 * each taking a single field of the reply's data object. The reply is stored on each parse
 * whatever its code, so the getters read the latest reply, not the latest successful one.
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
 * 个人中心
 */

public class UserCenter extends HttpModel {
    private ResultListener listener;
    /**
     * Null until the first parsed reply. The getters read it without a null check, so they assume
     * onSuccess has already stored a reply.
     */
    private JSONObject response;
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
     * 个人中心
     */
    public void requestUserCenter(){
        // Sends only user_id, with no token, to fetch the profile.
        post(ApiConfig.getBaseUrl() + "Wallet/own_center",
                new okhttp3.FormBody.Builder()
                        .add("user_id", SaveUserInfoModel.getInstance().getUserId())
                        .build()
        );
    }
    /**
     * 请求服务器后的数据影藏在此方法中
     * 当网页请求成功时，调用该方法回调，并解析数据
     */
    @Override
    public void onSuccess(String result) {
        Log.d("XYZ", "个人中心：" + result);

        response = CommonUtils.parseJson(result);

        if(response != null) {
            if(response.optString("code").equals("200")){
                listener.onSuccess();
            }
            else{
                // A refusal with an empty mark reaches no callback, yet response has already been
                // replaced by it.
                String mark = response.optString("mark");
                if(!TextUtils.isEmpty(mark)) {
                    listener.onError(mark);
                }
            }
        }
    }

    /**
     * 获取真实姓名
     */
    public String getRealName(){
        // Returns an empty string when the reply has no data object. optString also returns one
        // when data lacks real_name.
        if(response.optJSONObject("data") != null) {
            return response.optJSONObject("data").optString("real_name");
        }
        else{
            return "";
        }
    }
    /**
     * 获取手机号码
     */
    public String getPhone(){
        if(response.optJSONObject("data") != null) {
            return response.optJSONObject("data").optString("phone");
        }
        else{
            return "";
        }
    }
    /**
     * 获取所在地区
     */
    public String getAddress(){
        if(response.optJSONObject("data") != null) {
            return response.optJSONObject("data").optString("address");
        }
        else{
            return "";
        }
    }
    /**
     * 获取专业技能
     */
    public String getSkill(){
        if(response.optJSONObject("data") != null) {
            return response.optJSONObject("data").optString("skill");
        }
        else{
            return "";
        }
    }
    /**
     * 获取QQ/微信号
     */
    public String getQq(){
        if(response.optJSONObject("data") != null) {
            return response.optJSONObject("data").optString("qq");
        }
        else{
            return "";
        }
    }
    /**
     * 获取收件地址
     */
    public String getRecAddress(){
        if(response.optJSONObject("data") != null) {
            return response.optJSONObject("data").optString("rec_address");
        }
        else{
            return "";
        }
    }
    /**
     * 获取绑定换机手机
     */
    public String getBindingPhone(){
        if(response.optJSONObject("data") != null) {
            // Reads the banding_phone key; a data object without it gives an empty string.
            return response.optJSONObject("data").optString("banding_phone");
        }
        else{
            return "";
        }
    }
    /**
     * 获取所属企业
     */
    public String getBelongingCompany(){
        if(response.optJSONObject("data") != null) {
            return response.optJSONObject("data").optString("guishuqiye");
        }
        else{
            return "";
        }
    }
    /**
     * 获取会员类型
     */
    public String getType(){
        if(response.optJSONObject("data") != null) {
            // type is returned as raw text; no mapping to a member kind happens here.
            return response.optJSONObject("data").optString("type");
        }
        else{
            return "";
        }
    }
}
