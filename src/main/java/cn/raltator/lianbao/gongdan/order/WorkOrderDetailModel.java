/*
 * Loads one work order's detail and serves its fields to the detail screen from the last parsed
 * reply. The single shared instance comes from getInstance. A screen sets its ResultListener,
 * calls requestDetail with an order number, and reads the getters after onSuccess. Every getter
 * reads the "data" object of the stored reply, and the text getters return "" when it is absent.
 * The parts and add_service arrays are indexed by a row position below getPartCountTotal or
 * getAddServiceCount.
 */
package cn.raltator.lianbao.gongdan.order;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.util.CommonUtils;

public class WorkOrderDetailModel extends HttpModel {
  private ResultListener callback;
  /**
   * Replaced by each reply that takeReply handles, including non-200 ones. After an error reply,
   * the getters therefore read that reply's data and not the previous order's.
   */
  private JSONObject response;

  /**
   * Returns the one instance created by WorkOrderDetailHolder, so every screen that asks reads and
   * replaces the same reply.
   */
  public static WorkOrderDetailModel getInstance() {
    return WorkOrderDetailHolder.instance;
  }

  /**
   * Returns the picture value of the part at currPosition in data.parts. It gives "" when there is
   * no data or the parts array is missing or empty, and currPosition must stay below
   * getPartCountTotal.
   */
  public String getPartPicture(int currPosition) {
    if (response.optJSONObject("data") != null) {
      JSONArray parts = response.optJSONObject("data").optJSONArray("parts");
      if (parts != null && parts.length() > 0) {
        return parts.optJSONObject(currPosition).optString("parts_picture");
      }
    }
    return "";
  }

  @Override
  public void onFailure() {
    callback.onError("网络异常");
  }

  public void setCallback(ResultListener callback) {
    this.callback = callback;
  }

  /**
   * The count is returned as the reply's text, not parsed, so the caller decides how to read it.
   */
  public String getPartCount(int currPosition) {
    if (response.optJSONObject("data") != null) {
      JSONArray parts =
          response.optJSONObject("data").optJSONArray("parts");
      if (parts != null && parts.length() > 0) {
        return parts.optJSONObject(currPosition).optString("parts_count");
      }
    }
    return "";
  }

  @Override
  public void onSuccess(final String result) {
    // The reply holds the shown parts list's rows, so it is taken on the main thread, in the same
    // step as the list is told.
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        takeReply(result);
      }
    });
  }

  /**
   * Reached only through the main-thread post in onSuccess, so the listener's methods, and any
   * getters they call, run on the main thread.
   */
  private void takeReply(String result) {
    Log.d("ZMJ", "工单详情：" + result);
    response = CommonUtils.parseJson(result);
    if (response != null) {
      // Success needs "code" to be the string "200"; any other code with an empty "mark" reaches
      // no listener method.
      if (response.optString("code").equals("200")) {
        callback.onSuccess();
      } else {
        String errorMsg = response.optString("mark");
        if (!TextUtils.isEmpty(errorMsg)) {
          callback.onError(errorMsg);
        }
      }
    }
  }

  public String getStatus() {
    if (response.optJSONObject("data") != null) {
      return response.optJSONObject("data").optString("status");
    }
    return "";
  }

  public String getAllPicture(int currPosition) {
    if (response.optJSONObject("data") != null) {
      JSONArray parts = response.optJSONObject("data").optJSONArray("parts");
      if (parts != null && parts.length() > 0) {
        return parts.optJSONObject(currPosition).optString("all_picture");
      }
    }
    return "";
  }

  /**
   * The form carries just the order number. Set the callback before calling this, since takeReply
   * calls it directly.
   */
  public void requestDetail(String orderNumber) {
    String addr = ApiConfig.getBaseUrl() + "MyOrder/detail";
    RequestBody requestBody = new okhttp3.FormBody.Builder().add("order_number", orderNumber)
        .build();
    post(addr, requestBody);
  }

  /**
   * complaint_status is separate from status; both are passed through as the server's text.
   */
  public String getComplaintStatus() {
    if (response.optJSONObject("data") != null) {
      return response.optJSONObject("data").optString("complaint_status");
    }
    return "";
  }

  public String getPartName(int currPosition) {
    if (response.optJSONObject("data") != null) {
      JSONArray parts = response.optJSONObject("data").optJSONArray("parts");
      if (parts != null &&
          parts.length() > 0) {
        return parts.optJSONObject(currPosition).optString("parts_name");
      }
    }
    return "";
  }

  public String getOrderNumber() {
    if (response.optJSONObject("data") != null) {
      return response.optJSONObject("data").optString("order_number");
    }
    return "";
  }

  /**
   * Returns the part row's "id" as text. Like the other part getters, it reads data.parts again on
   * each call and keeps no copy of the array.
   */
  public String getPartId(int currPosition) {
    if (response.optJSONObject("data") != null) {
      JSONArray parts = response.optJSONObject("data").optJSONArray("parts");
      if (parts != null && parts.length() > 0) {
        return parts.optJSONObject(currPosition).optString("id");
      }
    }
    return "";
  }

  public String getOrderType() {
    if (response.optJSONObject("data") != null) {
      return response.optJSONObject("data").optString("order_type");
    }
    return "";
  }

  /**
   * Returns the add_service entry at currPosition as text. Entries that are not strings come back
   * as their JSON text, and positions outside the array give "".
   */
  public String getAddService(int currPosition) {
    if (response.optJSONObject("data") != null) {
      JSONArray addService =
          response.optJSONObject("data").optJSONArray("add_service");
      if (addService != null && addService.length() > 0) {
        return addService.optString(currPosition);
      }
    }
    return "";
  }

  public String getBaoxiuType() {
    if (response.optJSONObject("data") != null) {
      return response.optJSONObject("data").optString("baoxiu_type");
    }
    return "";
  }

  /**
   * pay_money is returned as the reply's text without number parsing, so formatting or arithmetic
   * is left to the caller.
   */
  public String getPayMoney() {
    if (response.optJSONObject("data") != null) {
      return response.optJSONObject("data").optString("pay_money");
    }
    return "";
  }

  public String getTakingTime() {
    if (response.optJSONObject("data") != null) {
      return response.optJSONObject("data").optString("taking_time");
    }
    return "";
  }

  public String getProduct() {
    if (response.optJSONObject("data") != null) {
      return response.optJSONObject("data").optString("product");
    }
    return "";
  }

  public String getRemarks() {
    if (response.optJSONObject("data") != null) {
      return response.optJSONObject("data").optString("remarks");
    }
    return "";
  }

  public String getProductCount() {
    if (response.optJSONObject("data") != null) {
      return response.optJSONObject("data").optString("product_count");
    }
    return "";
  }

  public String getUserAddress() {
    if (response.optJSONObject("data") != null) {
      return response.optJSONObject("data").optString("user_address");
    }
    return "";
  }

  public String getUserName() {
    if (response.optJSONObject("data") != null) {
      return response.optJSONObject("data").optString("user_name");
    }
    return "";
  }

  public String getUserPhone() {
    if (response.optJSONObject("data") != null) {
      return response.optJSONObject("data").optString("user_phone");
    }
    return "";
  }

  public String getYuyueTime() {
    if (response.optJSONObject("data") != null) {
      return response.optJSONObject("data").optString("yuyue_time");
    }
    return "";
  }

  public String getService() {
    if (response.optJSONObject("data") != null) {
      return response.optJSONObject("data").optString("service");
    }
    return "";
  }

  public String getProductPrice() {
    if (response.optJSONObject("data") != null) {
      return response.optJSONObject("data").optString("product_price");
    }
    return "";
  }

  public String getProProperty() {
    if (response.optJSONObject("data") != null) {
      return response.optJSONObject("data").optString("pro_property");
    }
    return "";
  }

  public String getType() {
    if (response.optJSONObject("data") != null) {
      return response.optJSONObject("data").optString("type");
    }
    return "";
  }

  public String getRepairType() {
    if (response.optJSONObject("data") != null) {
      return response.optJSONObject("data").optString("repair_type");
    }
    return "";
  }

  public String getGaiyueStatus() {
    if (response.optJSONObject("data") != null) {
      return response.optJSONObject("data").optString("gaiyue_status");
    }
    return "";
  }

  /**
   * Joins every shot_send entry, each followed by a full-width full stop. For example, ["a","b"]
   * gives "a。b。", and a missing or empty array gives "".
   */
  public String getShotSend() {
    if (response.optJSONObject("data") != null) {
      JSONArray shotSend =
          response.optJSONObject("data").optJSONArray("shot_send");
      if (shotSend != null && shotSend.length() > 0) {
        int length = shotSend.length();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
          stringBuffer.append(shotSend.optString(i) + "。");
        }
        return stringBuffer.toString();
      }
    }
    return "";
  }

  /**
   * Returns the number of parts rows, or 0 when data or parts is missing. This is the bound that
   * the part getters' currPosition must stay below.
   */
  public int getPartCountTotal() {
    if (response.optJSONObject("data") != null) {
      JSONArray parts = response.optJSONObject("data").optJSONArray("parts");
      if (parts != null && parts.length() > 0) {
        return parts.length();
      }
    }
    return 0;
  }

  /**
   * Returns 0 when add_service is missing or empty, and otherwise its length, which bounds
   * getAddService.
   */
  public int getAddServiceCount() {
    if (response.optJSONObject("data") != null) {
      JSONArray addService =
          response.optJSONObject("data").optJSONArray("add_service");
      if (addService != null && addService.length() > 0) {
        return addService.length();
      }
    }
    return 0;
  }
}
