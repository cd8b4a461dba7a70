/*
 * Submits a withdrawal of an amount to a chosen bank card, guarded by the withdrawal password, and
 * reports the server's verdict to the listener. A caller sets a listener and calls
 * requestWithdraw. Each path through onSuccess ends in a callback: a 200 gives onSuccess and
 * anything else gives onError.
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
 * 提现
 */

public class Withdraw extends HttpModel {
    private ResultListener listener;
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
     * 提现
     * @param tixianMoney   提现金额
     * @param takingPassword    提现密码
     * @param cardId    卡号ID
     */
    public void requestWithdraw(String cardId, String tixianMoney, String takingPassword){
        // The arguments come in the order cardId, tixianMoney, takingPassword and go out as
        // card_id, tixian_money and taking_password, next to the stored user_id and token. The
        // amount is sent as given, with no format check here.
        post(ApiConfig.getBaseUrl() + "Wallet/tixian",
                new okhttp3.FormBody.Builder()
                        .add("user_id", SaveUserInfoModel.getInstance().getUserId())
                        .add("token", SaveUserInfoModel.getInstance().getToken())
                        .add("tixian_money", tixianMoney)
                        .add("taking_password", takingPassword)
                        .add("card_id", cardId)
                        .build()
        );
    }
    /**
     * 请求服务器后的数据影藏在此方法中
     * 当网页请求成功时，调用该方法回调，并解析数据
     */
    @Override
    public void onSuccess(String result) {
        Log.d("XYZ", "提现：" + result);

        response = CommonUtils.parseJson(result);

        if(response != null) {
            // code is compared as text, so a numeric 200 also counts as success, because optString
            // renders it as "200".
            if(response.optString("code").equals("200")){
                listener.onSuccess();
            }
            else{
                // A refusal without a mark, or a body that does not parse, fails as the network does.
                String mark = response.optString("mark");
                if(!TextUtils.isEmpty(mark)) {
                    listener.onError(mark);
                }
                else{
                    onFailure();
                }
            }
        }
        else{
            onFailure();
        }
    }
}
