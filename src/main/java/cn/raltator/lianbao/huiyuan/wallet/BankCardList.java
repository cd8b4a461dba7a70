/*
 * Fetches the signed-in user's bank cards from the server and serves them by index to a list
 * screen. One shared instance is reached through getInstance. A caller sets a listener, calls
 * requestCardList, and in the listener's onSuccess reads getCount and the per-index getters. The
 * reply's data array stays in cards until a later 200 reply replaces it, and each getter reads one
 * field of the card at its index.
 */
package cn.raltator.lianbao.huiyuan.wallet;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.model.SaveUserInfoModel;
import cn.raltator.lianbao.framework.util.CommonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 银行卡列表
 */

public class BankCardList extends HttpModel {
    /**
     * Only the last listener set is called back, so on this shared instance a screen that sets its
     * own takes callbacks away from any earlier one.
     */
    private ResultListener listener;
    /**
     * Latest parsed reply, stored whatever its code.
     */
    private JSONObject response = null;
    private JSONArray cards = null;

    /**
     * Returns the same object on every call; it is created when BankCardListHolder is first
     * initialized.
     */
    public static BankCardList getInstance() {
        return BankCardListHolder.instance;
    }

    /**
     * 返回指定index的银行名称
     */
    public String getBankName(int index) {
        if(cards != null && cards.length() > 0) {
            // optString gives an empty string when the card has no card_bank, so a missing field
            // and an empty list both return "".
            return cards.optJSONObject(index).optString("card_bank");
        }
        else{
            return "";
        }
    }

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
     * 返回指定index的银行卡号
     */
    public String getCardNumber(int index) {
        if(cards != null && cards.length() > 0) {
            return cards.optJSONObject(index).optString("card_number");
        }
        else{
            return "";
        }
    }

    /**
     * 请求服务器后的数据影藏在此方法中
     * 当网页请求成功时，调用该方法回调，并解析数据
     */
    @Override
    public void onSuccess(String result) {
        Log.d("XYZ", "我的银行卡：" + result);

        response = CommonUtils.parseJson(result);

        if(response != null) {
            // code is compared as text, so both the number 200 and the string "200" count as
            // success, because optString renders 200 as "200".
            if(response.optString("code").equals("200")){
                // cards changes only on a 200 reply, so a failed reply keeps the previous list. If
                // data is missing or not an array, cards becomes null and getCount returns 0.
                // Replaced on the main thread, in the same step as the shown list is told.
                final JSONArray rows = response.optJSONArray("data");
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        cards = rows;
                        listener.onSuccess();
                    }
                });
            }
            else{
                // A refusal with an empty or absent mark, like a body that parses to null, reaches
                // no callback. onError runs on the thread calling onSuccess, not on the main
                // looper.
                String mark = response.optString("mark");
                if(!TextUtils.isEmpty(mark)) {
                    listener.onError(mark);
                }
            }
        }
    }

    /**
     * 返回指定index的银行卡id
     */
    public String getCardId(int index) {
        if(cards != null && cards.length() > 0) {
            return cards.optJSONObject(index).optString("id");
        }
        else{
            return "";
        }
    }

    /**
     * 银行卡列表
     */
    public void requestCardList(){
        // Sends user_id and token from the stored user info as a form body; the reply comes back
        // through onSuccess or onFailure.
        post(ApiConfig.getBaseUrl() + "Wallet/card",
                new okhttp3.FormBody.Builder()
                        .add("user_id", SaveUserInfoModel.getInstance().getUserId())
                        .add("token", SaveUserInfoModel.getInstance().getToken())
                        .build()
        );
    }

    /**
     * 返回银行卡数量
     */
    public int getCount() {
        // The length check does not change the result, since an empty array gives 0 either way.
        if(cards != null && cards.length() > 0) {
            return cards.length();
        }
        else{
            return 0;
        }
    }
}
