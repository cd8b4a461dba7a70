/*
 * Submits an appointment time for an order, optionally with a reason for rescheduling, and reports
 * the result to a ResultListener set beforehand through setCallback. submitAppointment chooses one
 * of two form bodies and posts it to the add_yuyue endpoint. onSuccess then turns the server's
 * code and mark into onSuccess or onError.
 */
package cn.raltator.lianbao.gongdan.order;

import android.text.TextUtils;
import android.util.Log;

import okhttp3.RequestBody;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.model.SaveUserInfoModel;
import cn.raltator.lianbao.framework.util.CommonUtils;

import org.json.JSONObject;

public class AppointmentPresenter extends HttpModel {
  private ResultListener callback;
  private JSONObject response;

  @Override
  public void onFailure() {
    callback.onError("网络异常");
  }

  public void setCallback(ResultListener callback) {
    this.callback = callback;
  }

  public void submitAppointment(
      String orderNumber, String yuyueTime, String gaiyueReason) {
    String addr = ApiConfig.getBaseUrl() + "MyOrder/add_yuyue";

    RequestBody requestBody;
    // An empty or null reason leaves the gaiyue_reason field out entirely, so a first booking and
    // a rescheduled one differ only by that field. For example, reason "" sends four fields and
    // reason "late" sends five.
    if (TextUtils.isEmpty(gaiyueReason)) {
      requestBody = new okhttp3.FormBody.Builder().add("user_id", SaveUserInfoModel.getInstance().getUserId())
          .add("token", SaveUserInfoModel.getInstance().getToken())
          .add("order_number", orderNumber)
          .add("yuyue_time", yuyueTime)
          .build();
    } else {
      requestBody = new okhttp3.FormBody.Builder().add("user_id", SaveUserInfoModel.getInstance().getUserId())
          .add("token", SaveUserInfoModel.getInstance().getToken())
          .add("order_number", orderNumber)
          .add("yuyue_time", yuyueTime)
          .add("gaiyue_reason", gaiyueReason)
          .build();
    }

    post(addr, requestBody);
  }

  @Override
  public void onSuccess(String result) {
    Log.d("ZMJ", "预约：" + result);
    response = CommonUtils.parseJson(result);
    if (response != null) {
      // Success means "code" equals "200"; otherwise the "mark" text, if there is any, goes to
      // onError.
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
}
