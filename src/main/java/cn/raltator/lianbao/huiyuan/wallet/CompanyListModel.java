/*
 * Loads the list of companies the stored user can apply to and keeps the rows for reading by
 * position. getInstance returns one shared instance, so setCallback replaces the listener for
 * every caller. requestList must follow setCallback, because the reply hooks call the listener
 * directly. The row array is set before onSuccess, so the getters work inside the callback.
 */
package cn.raltator.lianbao.huiyuan.wallet;

import android.text.TextUtils;
import android.util.Log;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.model.SaveUserInfoModel;
import cn.raltator.lianbao.framework.util.CommonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class CompanyListModel extends HttpModel {

    private JSONObject result = null;
    private JSONArray items = null;
    private ResultListener callback;

    public static CompanyListModel getInstance() {
        return CompanyListModelHolder.instance;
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
        Log.d("XYZ", "选择企业：" + responseInfo);
        result = CommonUtils.parseJson(responseInfo);
        if (result != null) {
            if (result.optString("code").equals("200")) {
                // The array is replaced only on a "200" reply. A refusal or failed parse leaves
                // the earlier list in place and, when the mark is empty, tells the listener
                // nothing.
                items = result.optJSONArray("data");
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
     * Sends only the stored user id under user_id.
     */
    public void requestList() {
        post(ApiConfig.getBaseUrl() + "Wallet/apply_list",
                new okhttp3.FormBody.Builder().add("user_id", SaveUserInfoModel.getInstance().getUserId()).build());
    }

    /**
     * Equals the data array's length, or 0 when no array has been stored. For example, two
     * companies give 2.
     */
    public int getCount() {
        return items != null && items.length() > 0 ? items.length() : 0;
    }

    /**
     * position must be below getCount(). Past the end, optJSONObject yields null and optString
     * throws.
     */
    public String getCompanyName(int position) {
        return items != null && items.length() > 0 ? items.optJSONObject(position).optString("company") : "";
    }

    /**
     * Returns the id text under company_id. It has the same position bound as the other getters.
     */
    public String getCompanyId(int position) {
        return items != null && items.length() > 0 ? items.optJSONObject(position).optString("company_id") : "";
    }

    /**
     * Returns the company_account text, or "" before any list has loaded.
     */
    public String getCompanyAccount(int position) {
        return items != null && items.length() > 0 ? items.optJSONObject(position).optString("company_account") : "";
    }
}
