/*
 * Fetches the charge-standard list with a GET and keeps its data array so that callers can read
 * rows by position. getInstance hands out one shared instance, so the last list and the last
 * listener set are seen by every user of it. On code "200" the array is stored before onSuccess
 * fires, which means the getters already return the new rows inside the callback. Every parsed or
 * unparsed reply ends in exactly one listener call.
 */
package cn.raltator.lianbao.huiyuan.wallet;

import android.text.TextUtils;
import android.util.Log;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.util.CommonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChargeStandardModel extends HttpModel {
    private JSONObject result = null;
    private JSONArray items = null;
    private ResultListener callback;

    public static ChargeStandardModel getInstance() {
        return ChargeStandardModelHolder.instance;
    }

    @Override
    public void onFailure() {
        callback.onError("网络异常");
    }

    public void setCallback(ResultListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String responseInfo) {
        Log.d("XYZ", "收费标准：" + responseInfo);
        result = CommonUtils.parseJson(responseInfo);
        if (result != null) {
            if (result.optString("code").equals("200")) {
                // items is replaced only on success, so a refused or failed refresh keeps the rows
                // from the previous good reply.
                items = result.optJSONArray("data");
                callback.onSuccess();
            } else {
                // A refusal without a mark, or a body that does not parse, fails as the network does.
                String mark = result.optString("mark");
                if (!TextUtils.isEmpty(mark)) {
                    callback.onError(mark);
                } else {
                    onFailure();
                }
            }
        } else {
            onFailure();
        }
    }

    public void requestCharge() {
        get(ApiConfig.getBaseUrl() + "Wallet/charge");
    }

    /**
     * Equals items.length(), or 0 when items is null. For example, a data array of three rows
     * gives 3, and a reply whose data is missing or not an array gives 0.
     */
    public int getCount() {
        return items != null && items.length() > 0 ? items.length() : 0;
    }

    /**
     * position must be below getCount(). Outside the array, optJSONObject returns null and the
     * optString call would then throw.
     */
    public String getPinlei(int position) {
        return items != null && items.length() > 0 ? items.optJSONObject(position).optString("pro_pinlei") : "";
    }

    public String getUrl(int position) {
        return items != null && items.length() > 0 ? items.optJSONObject(position).optString("url") : "";
    }

    public String getPicture(int position) {
        return items != null && items.length() > 0 ? items.optJSONObject(position).optString("pro_picture") : "";
    }
}
