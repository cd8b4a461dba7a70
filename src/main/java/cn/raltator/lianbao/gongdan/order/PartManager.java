/*
 * Loads the parts list for one order and answers index-based queries on it. loadParts posts the
 * order number, HttpModel routes the reply to onSuccess or onFailure, and on code "200" the "data"
 * array replaces the stored list before the ResultListener hears of it. Set the callback before
 * loadParts and read getters only after onSuccess.
 */
package cn.raltator.lianbao.gongdan.order;

import android.text.TextUtils;
import android.util.Log;

import okhttp3.RequestBody;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.util.CommonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The parts that can be added to an order, from MyOrder/parts_list. The instance from getInstance
 * is shared and holds the last list loaded; the getters read from that list by position.
 */
public class PartManager extends HttpModel {
  /**
   * A later setCallback redirects every reply, including ones to earlier loadParts calls.
   */
  private ResultListener callback;
  private JSONArray list = null;
  private JSONObject response = null;

  public static PartManager getInstance() {
    return PartManagerHolder.instance;
  }

  @Override
  public void onFailure() {
    // Fixed "网络异常" text on any request failure; the stored list is unchanged.
    callback.onError("网络异常");
  }

  public void setCallback(ResultListener callback) {
    this.callback = callback;
  }

  public void loadParts(String orderNumber) {
    String addr = ApiConfig.getBaseUrl() + "MyOrder/parts_list";
    // Only order_number is sent, without user_id or token.
    RequestBody requestBody = new okhttp3.FormBody.Builder().add("order_number", orderNumber)
        .build();
    post(addr, requestBody);
  }

  @Override
  public void onSuccess(String result) {
    Log.d("ZMJ", "配件列表：" + result);
    response = CommonUtils.parseJson(result);
    if (response != null) {
      if (response.optString("code").equals("200")) {
        // The list is replaced only on code "200"; a failing reply keeps the previous list.
        list = response.optJSONArray("data");
        callback.onSuccess();
      } else {
        String errorMsg = response.optString("mark");
        if (!TextUtils.isEmpty(errorMsg)) {
          callback.onError(errorMsg);
        }
      }
    }
  }

  /**
   * Use this value as the upper bound for currPosition in the getters.
   */
  public int getCount() {
    return list != null && list.length() > 0 ? list.length() : 0;
  }

  public String getPartName(int currPosition) {
    // With 4 parts, currPosition 4 makes optJSONObject return null and optString throw a
    // NullPointerException.
    return list != null && list.length() > 0 ? list.optJSONObject(currPosition).optString(
        "parts_name") : "";
  }

  public String getPartId(int currPosition) {
    // A numeric id comes back as text, such as 7 as "7".
    return list != null && list.length() > 0 ? list.optJSONObject(currPosition).optString(
        "id") : "";
  }
}
