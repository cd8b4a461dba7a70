/*
 * Fetches contact information with a plain GET and keeps the parsed reply so that getData can read
 * it. The listener must be set before connect, and it hears only code "200" or a non-empty mark.
 */
package cn.raltator.lianbao.huiyuan.wallet;

import android.text.TextUtils;
import android.util.Log;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.util.CommonUtils;

import org.json.JSONObject;

public class WalletConnectModel extends HttpModel {

    private JSONObject result = null;
    private ResultListener callback;

    @Override
    public void onFailure() {
        callback.onError("网络异常");
    }

    public void setCallback(ResultListener callback) {
        this.callback = callback;
    }

    public void connect() {
        get(ApiConfig.getBaseUrl() + "Wallet/connect");
    }

    @Override
    public void onSuccess(String responseInfo) {
        Log.d("XYZ", "关于联保：" + responseInfo);
        result = CommonUtils.parseJson(responseInfo);
        if (result != null) {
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

    /**
     * Returns data as text. An object or array value comes back as its JSON string, and "" is
     * returned before any reply or after an unparsable one.
     */
    public String getData() {
        return result != null ? result.optString("data") : "";
    }
}
