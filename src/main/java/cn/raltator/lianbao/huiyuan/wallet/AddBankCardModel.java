/*
 * Submits a new bank card for the stored user as a form POST with user id and token. The server's
 * JSON answer is mapped to ResultListener calls. The listener has to be set before submitCard is
 * called, since onFailure and onSuccess use it directly. A transport failure reports the fixed
 * network-error text instead of a server message.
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

public class AddBankCardModel extends HttpModel {

    private JSONObject result = null;
    private ResultListener callback;

    @Override
    public void onFailure() {
        callback.onError("网络异常");
    }

    public void setCallback(ResultListener callback) {
        this.callback = callback;
    }

    /**
     * Each argument goes out under its own form key, and password travels as taking_password.
     */
    public void submitCard(String cardName, String cardBank, String cardNumber, String phone, String password) {
        post(ApiConfig.getBaseUrl() + "Wallet/add_card",
                new okhttp3.FormBody.Builder().add("user_id", SaveUserInfoModel.getInstance().getUserId())
                        .add("token", SaveUserInfoModel.getInstance().getToken())
                        .add("card_name", cardName)
                        .add("card_bank", cardBank)
                        .add("card_number", cardNumber)
                        .add("phone", phone)
                        .add("taking_password", password)
                        .build());
    }

    @Override
    public void onSuccess(String responseInfo) {
        Log.d("XYZ", "添加银行卡：" + responseInfo);
        result = CommonUtils.parseJson(responseInfo);
        if (result != null) {
            // A non-"200" code is passed on as the server's mark text. When the mark is empty, or
            // the body fails to parse, nothing is reported.
            if (result.optString("code").equals("200")) {
                callback.onSuccess();
            } else {
                String mark = result.optString("mark");
                if (!TextUtils.isEmpty(mark)) {
                    callback.onError(mark);
                }
            }
        }
    }
}
