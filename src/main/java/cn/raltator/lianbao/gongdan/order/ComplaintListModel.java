/*
 * Loads the current user's complaint work orders and serves their fields by row position to a list
 * screen. The single shared instance comes from getInstance. A screen sets its listener, calls
 * requestComplaint, and on the listener's onSuccess reads getCount and the per-row getters. All
 * getters read the rows from one shared JSONArray.
 */
package cn.raltator.lianbao.gongdan.order;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import okhttp3.RequestBody;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.model.SaveUserInfoModel;
import cn.raltator.lianbao.framework.util.CommonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ComplaintListModel extends HttpModel {
  private ComplaintListListener listener;
  /**
   * Null until the first successful reply; every getter treats null or empty as having no rows.
   */
  private JSONArray list = null;
  private JSONObject response = null;

  public static ComplaintListModel getInstance() {
    return ComplaintListHolder.instance;
  }

  /**
   * Returns "" when there are no rows. currPosition must be below getCount.
   */
  public String getOrderNumber(int currPosition) {
    return list != null && list.length() > 0 ? list.optJSONObject(currPosition)
        .optString("order_number") : "";
  }

  @Override
  public void onFailure() {
    listener.onError("网络异常");
  }

  public void setListener(ComplaintListListener listener) {
    this.listener = listener;
  }

  public String getUserAddress(int currPosition) {
    return list != null && list.length() > 0 ? list.optJSONObject(currPosition).optString(
        "user_address") : "";
  }

  @Override
  public void onSuccess(String result) {
    Log.d("ZMJ", "投诉工单：" + result);
    response = CommonUtils.parseJson(result);
    if (response != null) {
      if (response.optString("code").equals("200")) {
        // The list is replaced only on code "200"; a failing reply keeps the previous list.
        // Replaced on the main thread, in the same step as the shown list is told.
        final JSONArray rows = response.optJSONArray("data");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
          @Override
          public void run() {
            list = rows;
            listener.onSuccess();
          }
        });
      } else {
        // Errors reach onError on whatever thread called onSuccess, unlike the success path, and
        // only when "mark" is non-empty.
        String errorMsg = response.optString("mark");
        if (!TextUtils.isEmpty(errorMsg)) {
          listener.onError(errorMsg);
        }
      }
    }
  }

  public String getProProduct(int currPosition) {
    return list != null && list.length() > 0 ? list.optJSONObject(currPosition).optString(
        "pro_product") : "";
  }

  public void requestComplaint() {
    String addr = ApiConfig.getBaseUrl() + "MyOrder/complaint";

    RequestBody requestBody =
        new okhttp3.FormBody.Builder().add("user_id", SaveUserInfoModel.getInstance().getUserId())
            .build();

    post(addr, requestBody);
  }

  /**
   * Returns zero for both a missing and an empty list, so no rows are reported before the first
   * reply.
   */
  public int getCount() {
    return list != null && list.length() > 0 ? list.length() : 0;
  }

  /**
   * The status is returned as the raw text from the row; this class gives it no meaning.
   */
  public String getStatus(int currPosition) {
    return list != null && list.length() > 0 ? list.optJSONObject(currPosition).optString(
        "status") : "";
  }

  public String getOrderCount(int currPosition) {
    return list != null && list.length() > 0 ? list.optJSONObject(currPosition).optString(
        "order_count") : "";
  }

  public String getOrderType(int currPosition) {
    return list != null && list.length() > 0 ? list.optJSONObject(currPosition).optString(
        "order_type") : "";
  }
}
