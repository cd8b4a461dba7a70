/*
 * Loads the user's wallet totals and serves them as strings, one getter per amount or flag. A
 * caller sets a listener, calls requestWallet, and after onSuccess reads the getters. Before any
 * reply each getter returns "0". After a reply, each getter reads one field of the reply's data
 * object, and a missing field gives an empty string.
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
 * 获取钱包信息
 */

public class WalletInfo extends HttpModel {
    private ResultListener listener;
    /**
     * Latest parsed reply of any code. The getters read its data object without checking that it
     * exists, so a stored reply is expected to carry one.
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
     * 获取钱包信息
     */
    public void requestWallet(){
        // Sends user_id and token from the stored user info.
        post(ApiConfig.getBaseUrl() + "Wallet/wallet",
                new okhttp3.FormBody.Builder()
                        .add("user_id", SaveUserInfoModel.getInstance().getUserId())
                        .add("token", SaveUserInfoModel.getInstance().getToken())
                        .build()
        );
    }
    /**
     * 请求服务器后的数据影藏在此方法中
     * 当网页请求成功时，调用该方法回调，并解析数据
     */
    @Override
    public void onSuccess(String result) {
        Log.d("XYZ", "我的钱包：" + result);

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
     * 获取可用余额
     */
    public String getBalance() {
        if(response != null){
            // Amounts stay as the server's text, with no number parsing. A reply whose data is
            // {"balance":"12.50"} gives "12.50" here, and "" from getBondMoney, since bond_money
            // is absent.
            return response.optJSONObject("data").optString("balance");
        }
        else{
            return "0";
        }
    }

    /**
     * 获取提现中金额
     */
    public String getWithdrawing() {
        if(response != null){
            return response.optJSONObject("data").optString("tixian_ing");
        }
        else{
            return "0";
        }
    }

    /**
     * 获取提成金额
     */
    public String getTakingMoney() {
        if(response != null){
            return response.optJSONObject("data").optString("taking_money");
        }
        else{
            return "0";
        }
    }

    /**
     * 获取累计提现金额
     */
    public String getWithdrawTotal() {
        if(response != null){
            return response.optJSONObject("data").optString("tixian_all");
        }
        else{
            return "0";
        }
    }

    /**
     * 获取待确认金额
     */
    public String getWaitConfirm() {
        if(response != null){
            return response.optJSONObject("data").optString("wait_queren");
        }
        else{
            return "0";
        }
    }

    /**
     * 获取联保总值
     */
    public String getBondMoney() {
        if(response != null){
            return response.optJSONObject("data").optString("bond_money");
        }
        else{
            return "0";
        }
    }

    /**
     * 是否设置提现密码
     */
    public String getHasTakingPassword() {
        if(response != null){
            // Returns the is_taking_password value as text; before any reply the default is "0".
            return response.optJSONObject("data").optString("is_taking_password");
        }
        else{
            return "0";
        }
    }
}
