/*
 * Loads the service categories for one order and answers index-based queries on them for list
 * code. requestServiceTypes posts the order number; HttpModel passes the reply to onSuccess, which
 * parses it, swaps in the "data" array on code "200" and tells the ResultListener. Getters then
 * read category objects and their nested "service" arrays. Set the callback before requesting and
 * read only after onSuccess reports.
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
 * The service categories of an order, each with its service items, from MyOrder/service_type. The
 * instance from getInstance is shared and holds the last list loaded; category and position index
 * into it.
 */
public class PartCategoryManager extends HttpModel {
  /**
   * One callback for the shared instance; setting another redirects every later reply, including
   * replies to earlier requests.
   */
  private ResultListener callback;
  /**
   * Swapped directly on the thread that calls onSuccess, with no hop to the main thread.
   */
  private JSONArray list = null;
  private JSONObject response = null;

  public static PartCategoryManager getInstance() {
    return PartCategoryManagerHolder.instance;
  }

  @Override
  public void onFailure() {
    // Any request failure reports the fixed "网络异常" text and leaves list as it was.
    callback.onError("网络异常");
  }

  public void setCallback(ResultListener callback) {
    this.callback = callback;
  }

  public void requestServiceTypes(String orderNumber) {
    String addr = ApiConfig.getBaseUrl() + "MyOrder/service_type";
    // Only order_number is sent, without user_id or token.
    RequestBody requestBody = new okhttp3.FormBody.Builder().add("order_number", orderNumber)
        .build();
    post(addr, requestBody);
  }

  @Override
  public void onSuccess(String result) {
    Log.d("ZMJ", "服务项：" + result);
    response = CommonUtils.parseJson(result);
    if (response != null) {
      // code is compared as text, so a numeric 200 also matches after optString.
      if (response.optString("code").equals("200")) {
        // The list is replaced only on code "200"; a failing reply keeps the previous list.
        list = response.optJSONArray("data");
        // A "200" reply without "data" still reports success, with getCount then 0.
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
   * The number of categories, the upper bound for category.
   */
  public int getCount() {
    return list != null && list.length() > 0 ? list.length() : 0;
  }

  public String getName(int category) {
    // category must be in 0..getCount()-1; beyond that optJSONObject gives null and optString
    // throws. A missing "name" gives "".
    return list != null && list.length() > 0 ? list.optJSONObject(category).optString("name") : "";
  }

  /**
   * The number of service items in the category, the upper bound for currPosition.
   */
  public int getPartCount(int category) {
    if (list != null && list.length() > 0) {
      // A category with no "service" array counts as 0 items.
      JSONArray service = list.optJSONObject(category).optJSONArray("service");
      if (service != null) {
        return service.length();
      }
    }
    return 0;
  }

  /**
   * The row text of a service item, the same as getServiceName.
   */
  public String getPartName(int category, int currPosition) {
    return getServiceName(category, currPosition);
  }

  public String getServiceName(int category, int currPosition) {
    if (list != null && list.length() > 0) {
      JSONArray service = list.optJSONObject(category).optJSONArray("service");
      if (service != null && service.length() > 0) {
        // With category 0 holding 2 services, currPosition 2 throws a NullPointerException because
        // optJSONObject returns null past the end.
        return service.optJSONObject(currPosition).optString("name");
      }
    }
    return "";
  }

  public String getServiceId(int category, int currPosition) {
    if (list != null && list.length() > 0) {
      JSONArray service = list.optJSONObject(category).optJSONArray("service");
      if (service != null && service.length() > 0) {
        // The id comes back as text; optString turns a numeric 12 into "12".
        return service.optJSONObject(currPosition).optString("id");
      }
    }
    return "";
  }
}
